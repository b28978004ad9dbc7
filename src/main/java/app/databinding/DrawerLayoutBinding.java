/*
 * Declares the drawer's view references and its view-model slot, and leaves the binding logic to a
 * subclass that supplies the views and implements setViewModel. The constructor only stores each
 * view it is given. Callers read the views through the public final fields. The protected model
 * field is what a subclass's click handlers and rebinding read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.ui.main.DrawerViewModel;

public abstract class DrawerLayoutBinding extends ViewDataBinding {

    protected DrawerViewModel mDrawerViewModel;
    public final CardView cardView;
    public final LinearLayout menuSectionOne;
    public final LinearLayout menuSectionTwo;
    public final LinearLayout menuSectionThree;
    public final LinearLayout menuSectionFour;
    public final LinearLayout menuSectionFive;
    public final LinearLayout menuSectionSix;
    public final ImageView premiumIcon;

    protected DrawerLayoutBinding(Object component, View root, int index,
                                  CardView cardView,
                                  LinearLayout menuSectionOne,
                                  LinearLayout menuSectionTwo,
                                  LinearLayout menuSectionThree,
                                  LinearLayout menuSectionFour,
                                  LinearLayout menuSectionFive,
                                  LinearLayout menuSectionSix,
                                  ImageView premiumIcon) {
        // index goes straight to the base binding as its count of observable fields a subclass may
        // register. No view is checked for null here.
        super(component, root, index);
        this.cardView = cardView;
        this.menuSectionOne = menuSectionOne;
        this.menuSectionTwo = menuSectionTwo;
        this.menuSectionThree = menuSectionThree;
        this.menuSectionFour = menuSectionFour;
        this.menuSectionFive = menuSectionFive;
        this.menuSectionSix = menuSectionSix;
        this.premiumIcon = premiumIcon;
    }

    public abstract void setViewModel(DrawerViewModel viewModel);
}
