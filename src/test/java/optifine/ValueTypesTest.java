/*
 * Checks small optifine value types: a colour fader that moves with elapsed time, a list that
 * compacts away nulls, an inclusive int range, a GL version packed into one int, and the sort
 * order of display modes.
 */
package optifine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.lwjgl.opengl.DisplayMode;

import net.minecraft.util.Vec3;

public class ValueTypesTest {
    @Test
    public void customColorFaderMovesTowardItsTargetByElapsedTime() throws Exception {
        CustomColorFader fader = new CustomColorFader();
        // The first call returns the requested colour unchanged.
        assertEquals(0.2, fader.getColor(0.2, 0.2, 0.2).xCoord, 0.0);
        Thread.sleep(250L);
        Vec3 color = fader.getColor(1.0, 1.0, 1.0);
        // After 250 ms going from 0.2 toward 1.0, x must have moved only partway, to at least 0.4
        // and below 0.8; all three components start and aim alike, so x and z must match.
        assertTrue(String.valueOf(color.xCoord), color.xCoord >= 0.4 && color.xCoord < 0.8);
        assertEquals(color.xCoord, color.zCoord, 0.0);
    }

    @Test
    public void compactArrayListDropsNullsOnlyPastCapacityAndLoad() {
        CompactArrayList sparse = new CompactArrayList(4);
        CompactArrayList dense = new CompactArrayList(4);
        for (int i = 0; i < 12; ++i) {
            // sparse keeps 3 of 12 entries (i = 0, 4, 8), while dense loses only i = 0 and 6 and
            // keeps 10 of 12.
            sparse.add(i % 4 == 0 ? "x" + i : null);
            dense.add(i % 6 == 0 ? null : "x" + i);
        }
        sparse.compact();
        // Compacting sparse removes its nulls and keeps the order; dense keeps all 12 slots, nulls
        // included.
        dense.compact();
        assertEquals(Arrays.asList("x0", "x4", "x8"), Arrays.asList(sparse.get(0), sparse.get(1), sparse.get(2)));
        assertEquals(3, sparse.size());
        assertEquals(3, sparse.getCountValid());
        assertEquals(12, dense.size());
    }

    @Test
    public void rangeIntIsInclusiveWhicheverWayItIsGiven() {
        // Bounds given high then low are stored as min 3 and max 7, and both ends count as in
        // range.
        RangeInt range = new RangeInt(7, 3);
        assertEquals(3, range.getMin());
        assertEquals(7, range.getMax());
        for (int n : new int[] {3, 5, 7}) {
            assertTrue(range.isInRange(n));
        }
        assertFalse(range.isInRange(2));
        assertFalse(range.isInRange(8));
    }

    @Test
    public void glVersionPacksIntoOneNumber() {
        // Major, minor and release become hundreds, tens and units, so 2.1 gives 210 and 4.6.0
        // gives 460; larger parts are not plain digit sums: release 12 adds only 9 to 210, and
        // minor 10 gives 110.
        assertEquals(210, new GlVersion(2, 1).toInt());
        assertEquals(460, new GlVersion(4, 6, 0).toInt());
        assertEquals(219, new GlVersion(2, 1, 12).toInt());
        assertEquals(110, new GlVersion(1, 10).toInt());
    }

    @Test
    public void displayModesSortBySizeDepthAndRate() {
        DisplayMode hd = new DisplayMode(1280, 720, 32, 60);
        DisplayMode full50 = new DisplayMode(1920, 1080, 32, 50);
        DisplayMode full60 = new DisplayMode(1920, 1080, 32, 60);
        DisplayMode full60Deep = new DisplayMode(1920, 1080, 24, 60);
        List<DisplayMode> modes = new ArrayList<DisplayMode>(Arrays.asList(full60, hd, full50, full60Deep));
        // Modes sort smaller first, so the 1280x720 mode leads; among the 1920x1080 modes the
        // 24-bit one precedes both 32-bit ones, so depth is compared before rate, and 50 Hz comes
        // before 60 Hz.
        Collections.sort(modes, new DisplayModeComparator());
        assertEquals(Arrays.asList(hd, full60Deep, full50, full60), modes);
    }
}
