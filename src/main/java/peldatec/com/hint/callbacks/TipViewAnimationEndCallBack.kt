/*
 * Final callback whose animationEnd has an empty body, so calling it has no effect.
 */
package peldatec.com.hint.callbacks

class TipViewAnimationEndCallBack {

    fun animationEnd(index: Int) {

    }

}
