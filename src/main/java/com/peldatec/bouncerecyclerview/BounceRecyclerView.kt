/*
 * Replaces RecyclerView's overscroll glow with a spring bounce. The edge effect factory builds
 * effects that shift every attached child vertically while the user drags past an edge, then start
 * each child's spring when the drag is released or a fling hits the edge. Every holder must be a
 * BounceRecyclerHolder, whose SpringAnimation returns translationY to zero. Dragging cancels
 * running springs so the manual offset and the animation don't overwrite each other.
 */
package com.peldatec.bouncerecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

class BounceRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    init {
        // Replaces the default overscroll glow with a spring bounce of the children
        setEdgeEffectFactory(object : EdgeEffectFactory() {
            override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
                return object : EdgeEffect(view.context) {

                    private fun translateChildren(deltaDistance: Float) {
                        // The right-hand `direction` is createEdgeEffect's parameter. A bottom
                        // edge gives -1 so children move up, and any other edge moves them down.
                        val direction = if (direction == DIRECTION_BOTTOM) -1 else 1
                        // Offsets add up across pull events and are scaled by width, not height:
                        // width 1080 with deltaDistance 0.1 adds 21.6 px each call.
                        val viewTranslation = direction * view.width * deltaDistance * 0.2f
                        for (i in 0 until view.childCount) {
                            val child = view.getChildAt(i)
                            // The cast throws if an attached child's holder is not a
                            // BounceRecyclerHolder.
                            val viewHolder = view.findContainingViewHolder(child)
                            (viewHolder as BounceRecyclerHolder).springAnimation.run {
                                // Stops a spring that is still settling, so this drag's offset
                                // builds on the current position.
                                cancel()
                                child.translationY = child.translationY + viewTranslation
                            }
                        }
                    }

                    override fun onAbsorb(velocity: Int) {
                        super.onAbsorb(velocity)
                        val direction = if (direction == DIRECTION_BOTTOM) -1 else 1
                        // A fling of 4000 into the bottom edge gives a start velocity of -2000,
                        // and the spring then pulls the child back to 0.
                        val velocityAbsorbed = direction * velocity * 0.5f
                        for (i in 0 until view.childCount) {
                            val child = view.getChildAt(i)
                            val viewHolder = view.findContainingViewHolder(child)
                            (viewHolder as BounceRecyclerHolder).springAnimation
                                .also { it.setStartVelocity(velocityAbsorbed) }
                                .start()
                        }
                    }

                    override fun onPull(deltaDistance: Float) {
                        super.onPull(deltaDistance)
                        translateChildren(deltaDistance)
                    }

                    override fun onPull(deltaDistance: Float, displacement: Float) {
                        super.onPull(deltaDistance, displacement)
                        translateChildren(deltaDistance)
                    }

                    override fun onRelease() {
                        super.onRelease()
                        // Each spring starts from the child's current offset and settles back at
                        // 0.
                        for (i in 0 until view.childCount) {
                            val child = view.getChildAt(i)
                            val viewHolder = view.findContainingViewHolder(child)
                            (viewHolder as BounceRecyclerHolder).springAnimation.start()
                        }
                    }
                }
            }
        })
    }

    abstract class BounceRecyclerHolder(itemView: View) : ViewHolder(itemView) {
        val springAnimation: SpringAnimation = SpringAnimation(itemView,
            DynamicAnimation.TRANSLATION_Y).apply {
            // Medium bouncy damping overshoots zero a few times, and low stiffness makes the
            // return slow.
            spring = SpringForce().apply {
                finalPosition = 0f
                dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
                stiffness = SpringForce.STIFFNESS_LOW
            }
        }
    }
}
