package geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Rect;
import org.junit.Test;
import org.junit.runner.RunWith;
import android.app.Application;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoundsTest {
    @Test
    public void copiesTheRectAndComparesEdges() {
        Rect rect = new Rect(1, 2, 3, 4);
        Bounds bounds = new Bounds(rect);
        rect.left = 9;
        assertEquals(new Bounds(1, 2, 3, 4), bounds);
        assertNotEquals(new Bounds(1, 2, 3, 5), bounds);
        assertEquals(new Rect(1, 2, 3, 4), bounds.a());
    }
}
