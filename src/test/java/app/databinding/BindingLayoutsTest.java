/*
 * Runs under Robolectric: a themed AppCompatActivity supplies the inflater, and a fragment factory
 * stands in for the navigation destinations. Each R.layout field is checked only when the mapper
 * returns that same id for the tag "layout/<name>_0". The loop counts the layouts it verified, and
 * that count must equal a fixed total.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Every layout the app's DataBinderMapperImpl registers inflates through DataBindingUtil into the
 * binding class the mapper names, with its views bound: the root is the binding's root and no view
 * keeps its layout/binding_N tag (each bound view's tag is cleared by its binding).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyRegisteredLayoutInflatesIntoItsBinding() throws Exception {
        // The mapper is created by name through reflection, so the test holds no compile-time
        // reference to it; a missing class fails the test with ClassNotFoundException.
        DataBinderMapper appMapper = (DataBinderMapper) Class.forName("com.peldatec.scanandtranslate.DataBinderMapperImpl")
                .getDeclaredConstructor().newInstance();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() runs onCreate, because AppCompatActivity throws
        // IllegalStateException when its theme is not an AppCompat one.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        // activity_main hosts the navigation graph: its destinations are screens with their own
        // dependencies, so they are empty fragments here (the layout check needs only the host).
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                // Library classes such as the navigation host fragment are built normally; any
                // other class name gets an empty Fragment.
                return className.startsWith("androidx.") ? super.instantiate(classLoader, className) : new Fragment();
            }
        });
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);
        int checked = 0;
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            // For a field named item_x the mapper is asked for "layout/item_x_0", and any answer
            // other than that field's id skips it.
            if (appMapper.getLayoutId("layout/" + field.getName() + "_0") != layoutId) {
                continue;
            }
            // With attachToRoot false the parent only resolves root layout parameters, so it stays
            // empty across iterations.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            assertNotNull(field.getName(), binding);
            assertEquals(field.getName(), "app.databinding", binding.getClass().getPackage().getName());
            View root = binding.getRoot();
            // The root must map back to this same binding instance.
            assertSame(field.getName(), binding, DataBindingUtil.getBinding(root));
            assertNoBindingTags(field.getName(), root);
            checked++;
        }
        // A layout added to or removed from data binding changes this count.
        assertEquals(64, checked);
    }

    /**
     * Walks the view tree depth-first; a String tag starting with "binding_" or "layout/" fails
     * the test, while null and non-String tags pass.
     */
    private static void assertNoBindingTags(String layout, View view) {
        Object tag = view.getTag();
        assertTrue(layout + ": unbound view tagged " + tag,
                !(tag instanceof String) || !(((String) tag).startsWith("binding_") || ((String) tag).startsWith("layout/")));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                assertNoBindingTags(layout, group.getChildAt(i));
            }
        }
    }
}
