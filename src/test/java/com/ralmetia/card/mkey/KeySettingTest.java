/*
 * Drives the key settings screen under Robolectric: setUp signs in, opens the screen from the Key
 * tab's settings link and waits until its list shows four rows. Tests then star, rename or drag
 * rows and compare the server's stored key list, read back under the server's lock as name
 * followed by status. The fields must be filled in setUp's order, since rows comes from the
 * activity the settings click starts.
 */
package com.ralmetia.card.mkey;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmetia.card.R;
import com.ralmetia.card.TestSupport;
import com.ralmetia.card.mkey.view.KeySettingActivity;
import com.ralmetia.card.mkey.view.MKeyFragment;
import com.ralmetia.card.mkey.view.SKeyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stub.server.Server;

import static com.ralmetia.card.TestSupport.grid;
import static com.ralmetia.card.TestSupport.idle;
import static com.ralmetia.card.TestSupport.keyTab;
import static com.ralmetia.card.TestSupport.names;
import static com.ralmetia.card.TestSupport.page;
import static org.junit.Assert.assertEquals;

/** Key settings: stars, names and order, saved to the stand-in and shown back on the Key tab. */
@RunWith(RobolectricTestRunner.class)
public class KeySettingTest {
    private Server server;
    private MKeyFragment tab;
    private KeySettingActivity settings;
    /**
     * RecyclerView of the settings screen; row() looks items up in it by adapter position.
     */
    private RecyclerView rows;

    @Before
    public void setUp() {
        server = TestSupport.start();
        TestSupport.signIn();
        tab = keyTab();
        tab.getView().findViewById(R.id.tvSetting).performClick();
        settings = TestSupport.next();
        rows = settings.findViewById(R.id.recyclerView);
        // The rows arrive asynchronously, and row() reads view holders by position, so the later
        // steps depend on all four being bound first.
        TestSupport.waitFor(() -> rows.getChildCount() == 4);
    }

    private View row(int i) {
        // Lets queued UI work run for 50 ms first, so the holder is read after any rebind caused
        // by an earlier click.
        idle(50);
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    private void name(int i, String name) {
        ((EditText) row(i).findViewById(R.id.etName)).setText(name);
    }

    /** The names and stars (name+status) the stand-in now holds, in its order. */
    private String stored() {
        StringBuilder b = new StringBuilder();
        synchronized (server) { // the stand-in's handlers change the list under this lock
            // The key list is kept per phone under "keys", and the supplier only yields null, so
            // this relies on signIn having stored keys for TestSupport.PHONE.
            for (Object k : server.<List<Object>>state(TestSupport.PHONE, "keys", () -> null)) {
                // Each key becomes its name then its status with no separator, so 东门 with status 1
                // gives 东门1; a comma goes before every entry except the first.
                b.append(b.length() == 0 ? "" : ",").append(ReflectionHelpers.<String>getField(k, "name")).append(ReflectionHelpers.<Integer>getField(k, "status"));
            }
        }
        return b.toString();
    }

    @Test
    public void starredKeyShowsOnTheKeyTabAfterLeaving() {
        // Row 2 is 车库, stored with status 0 in the starting list that the last test asserts, so
        // its star click should turn it into 1.
        row(2).findViewById(R.id.ivNal).performClick();
        TestSupport.waitFor(() -> stored().equals("东门1,西门1,车库1,１号楼0"));
        // The Key tab is expected to show the new star only after the settings screen is left, so
        // the grid is read after tvBack.
        settings.findViewById(R.id.tvBack).performClick();
        SKeyFragment keys = page(tab.getChildFragmentManager().getFragments(), SKeyFragment.class);
        // Gives the reloaded grid time to bind before grid(keys, 3) looks for three cells.
        idle(200);
        assertEquals("东门,西门,车库", names(grid(keys, 3)));
    }

    @Test
    public void renamedAndDraggedKeysAreSaved() {
        TextView menu = settings.findViewById(R.id.tvMenu);
        // The first click enters rename mode and relabels the menu 完成; the second click saves and
        // relabels it 重命名.
        menu.performClick();
        assertEquals("完成", menu.getText().toString());
        name(0, "正门");
        // Runs queued main-thread work so the typed name is in place before the saving click.
        idle(0);
        menu.performClick();
        TestSupport.waitFor(() -> stored().startsWith("正门1,"));
        assertEquals("重命名", menu.getText().toString());

        // a long-press drag of the first row to the bottom, as ItemTouchHelper reports it
        ItemTouchHelper drag = (ItemTouchHelper) rows.getItemDecorationAt(0);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(drag, "mCallback");
        // Calls the drag callback directly instead of faking a long press: moving position 0 to 3
        // sends the first key to the end, so 正门1 goes from first to last in the stored order.
        callback.onMove(rows, rows.findViewHolderForAdapterPosition(0), rows.findViewHolderForAdapterPosition(3));
        idle(500);
        TestSupport.waitFor(() -> stored().equals("西门1,车库0,１号楼0,正门1"));
        // the star on the row now first belongs to 西门
        row(0).findViewById(R.id.ivNal).performClick();
        TestSupport.waitFor(() -> stored().equals("西门0,车库0,１号楼0,正门1"));
    }

    @Test
    public void emptyOrRepeatedNamesAreRefused() {
        TextView menu = settings.findViewById(R.id.tvMenu);
        menu.performClick();
        // The test expects a name of just a space to be refused as empty.
        name(1, " ");
        idle(0);
        menu.performClick();
        assertEquals("钥匙名称不能为空", TestSupport.toast());
        // Second row is given the first row's name, so the duplicate message is expected instead.
        name(1, "东门");
        menu.performClick();
        assertEquals("钥匙名称不能重复", TestSupport.toast());
        // Both refusals keep rename mode on and leave the stored list exactly as it was seeded.
        assertEquals("完成", menu.getText().toString());
        assertEquals("东门1,西门1,车库0,１号楼0", stored());
    }
}
