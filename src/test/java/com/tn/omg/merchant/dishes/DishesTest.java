/*
 * Checks the dish menu screens against the server's store: taking dishes off and back on the
 * shelf, ordering, deleting, and adding or editing types and dishes. Each test opens the menu
 * after login, acts through rows found by their text, and then reads the store's dishes or
 * dishesTypes to see what the app sent. The helpers dish and type read those records by id, inRow
 * and clickInRow reach a button in a row, confirm accepts the latest AlertDialog, and menu
 * triggers a toolbar item.
 */
package com.tn.omg.merchant.dishes;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.tn.omg.merchant.AppTestCase;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.dishes.AddDishesFragment;
import com.tn.omg.merchant.app.fragment.dishes.AddMenuTypeFragment;
import com.tn.omg.merchant.app.fragment.dishes.DishesListHeaderFragment;
import com.tn.omg.merchant.app.fragment.dishes.DishesNTypeMainFragment;
import com.tn.omg.merchant.app.fragment.dishes.DishesOffShelfListFragment;
import com.tn.omg.merchant.app.fragment.dishes.MenuTypeListFragment;
import com.tn.omg.merchant.app.fragment.dishes.SelectTypeFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The dish menu: types and dishes, from the home tile 商品库 (store 2001 of 王建国); a tall screen shows whole lists. */
@Config(qualifiers = "h2400dp")
public class DishesTest extends AppTestCase {

    @Test
    public void dishListOfAStoreWithoutTypesLeavesNoProgressShowing() {
        // Types are removed only after the menu has loaded, so the dish list screen alone sees a
        // store without types.
        openMenu();
        server.store().list("dishesTypes").removeAll();
        click(R.id.tv_manager_menu);
        waitForTop(DishesListHeaderFragment.class);
        waitUntil(() -> {
            // Checks every dialog shown so far, not only the latest, for a progress dialog still
            // showing.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog && d.isShowing()) return false;
            return true;
        });
    }

    private void openMenu() {
        login("13800138000", "123456");
        click(R.id.home_btn_dishesManager);
        waitForTop(DishesNTypeMainFragment.class);
        waitUntil(() -> texts().contains("西湖醋鱼"));
    }

    private ObjectNode dish(long id) {
        return server.store().find("dishes", "id", id);
    }

    private ObjectNode type(long id) {
        return server.store().find("dishesTypes", "id", id);
    }

    /** The view of this id in the list row that shows the text. */
    private View inRow(String text, int id) {
        // The row is found by exact text; a missing row fails with the texts that are shown.
        View v = find(top().getView(), text);
        if (v == null) throw new AssertionError("no row " + text + " in " + texts());
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    private void clickInRow(String text, int id) {
        inRow(text, id).performClick();
        idle();
    }

    /** The view has width and ends within the screen, so a user sees it whole and can tap it. */
    private void assertOnScreen(View v) {
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        // The left edge plus the width must not pass the window's width.
        assertTrue(v + " off screen", v.getWidth() > 0 && xy[0] + v.getWidth() <= activity.getWindow().getDecorView().getWidth());
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void confirm() {
        // Waits until an AlertDialog shows, then accepts it.
        dialog(AlertDialog.class).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void menu(int itemId) {
        ((Toolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    @Test
    public void mainListTakesADishOffTheShelf() {
        openMenu();
        // The types are listed in this order, each on its own line.
        assertTrue(texts().contains("招牌热菜\n凉菜\n主食\n饮品"));
        assertTrue(texts().contains("西湖醋鱼\n68.00\n/份\n库存:20"));
        assertOnScreen(find(top().getView(), "西湖醋鱼"));
        assertOnScreen(inRow("西湖醋鱼", R.id.btn_edit));
        // Taking a dish off the shelf asks first; after confirming, its status in the store
        // becomes 0.
        clickInRow("西湖醋鱼", R.id.btn_down);
        confirm();
        waitUntil(() -> !texts().contains("西湖醋鱼"));
        assertEquals(0, dish(8501).path("status").asInt());
    }

    @Test
    public void dishesOfATypeMoveAndAreDeleted() {
        openMenu();
        click(R.id.tv_manager_menu);
        waitForTop(DishesListHeaderFragment.class);
        waitUntil(() -> texts().contains("龙井虾仁"));
        // A type is chosen first, then the list row holding 凉菜 is found by climbing to the
        // ListView's child and clicked by its position.
        find(top().getView(), "招牌热菜").performClick();
        idle();
        View row = find(top().getView(), "凉菜");
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView types = (ListView) row.getParent();
        types.performItemClick(row, types.getPositionForView(row), 0);
        waitUntil(() -> texts().contains("凉拌木耳") && !texts().contains("西湖醋鱼"));

        clickInRow("拍黄瓜", R.id.btn_down);
        // Moving 拍黄瓜 down swaps its place with the dish below: its orderNum becomes 2 and 凉拌木耳's
        // becomes 1.
        waitUntil(() -> dish(8505).path("orderNum").asInt() == 2);
        assertEquals(1, dish(8506).path("orderNum").asInt());
        clickInRow("拍黄瓜", R.id.btn_top);
        // Moving it to the top gives it an orderNum below 1.
        waitUntil(() -> dish(8505).path("orderNum").asInt() < 1);

        // With no dish checked, delete must not open a confirmation, so the count of shown dialogs
        // stays the same.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(R.id.tv_delete);
        assertEquals("nothing checked, nothing asked", dialogs, ShadowDialog.getShownDialogs().size());
        clickInRow("凉拌木耳", R.id.checkbox2);
        // The batch off-shelf button acts on the checked dish only, after a confirmation.
        click(R.id.tv_down);
        confirm();
        waitUntil(() -> !texts().contains("凉拌木耳"));
        assertEquals(0, dish(8506).path("status").asInt());
        clickInRow("拍黄瓜", R.id.checkbox2);
        click(R.id.tv_delete);
        confirm();
        waitUntil(() -> !texts().contains("拍黄瓜"));
        assertTrue(dish(8505).path("deleted").asBoolean());
    }

    @Test
    public void offShelfDishesGoBackOnTheShelf() {
        openMenu();
        click(R.id.tv_manager_menu);
        waitForTop(DishesListHeaderFragment.class);
        menu(R.id.action_soldout);
        waitForTop(DishesOffShelfListFragment.class);
        waitUntil(() -> texts().contains("叫花鸡"));
        clickInRow("叫花鸡", R.id.btn_up);
        // Putting a dish back on the shelf sets status 1, and its row leaves the off-shelf list.
        waitUntil(() -> dish(8504).path("status").asInt() == 1);
        waitUntil(() -> !texts().contains("叫花鸡"));
        clickInRow("葱油拌面", R.id.checkbox2);
        click(R.id.tv_delete);
        confirm();
        waitUntil(() -> !texts().contains("葱油拌面"));
        assertTrue(dish(8508).path("deleted").asBoolean());
    }

    @Test
    public void dishTypesMoveAreDeletedAndEdited() {
        openMenu();
        click(R.id.tv_manager_type);
        waitForTop(MenuTypeListFragment.class);
        waitUntil(() -> texts().contains("饮品"));
        assertOnScreen(inRow("招牌热菜", R.id.btn_add));
        clickInRow("招牌热菜", R.id.btn_down);
        // Moving the first type down gives it orderNum 2.
        waitUntil(() -> type(8101).path("orderNum").asInt() == 2);
        clickInRow("饮品", R.id.btn_top);
        waitUntil(() -> type(8104).path("orderNum").asInt() < 1);
        clickInRow("主食", R.id.btn_delete);
        confirm();
        waitUntil(() -> !texts().contains("主食"));
        // Deleting a type also marks its dish as deleted.
        assertTrue(dish(8507).path("deleted").asBoolean());
        clickInRow("凉菜", R.id.btn_edit);
        waitForTop(AddMenuTypeFragment.class);
        // The edit screen is filled from the type's stored description before the name is changed.
        waitUntil(() -> texts().contains("开胃小菜"));
        type(R.id.et_type, "冷盘");
        click(R.id.tv_save);
        waitForTop(MenuTypeListFragment.class);
        waitUntil(() -> texts().contains("冷盘"));
        assertEquals("冷盘", type(8102).path("name").asText());
    }

    @Test
    public void typesAreAddedAndAnEmptyNameRefused() {
        openMenu();
        click(R.id.ll_addType);
        waitForTop(AddMenuTypeFragment.class);
        int types = server.store().list("dishesTypes").size();
        // Saving with an empty name shows the message and adds no type.
        click(R.id.tv_save2);
        assertTrue(find(activity.getWindow().getDecorView(), "请添加分类名称。") != null);
        assertEquals(types, server.store().list("dishesTypes").size());
        type(R.id.et_type, "小吃");
        // This save button keeps the screen open and empties the form for the next type; the other
        // one saves and returns to the menu.
        click(R.id.tv_save1);
        waitUntil(() -> server.store().find("dishesTypes", "name", "小吃") != null);
        waitUntil(() -> ((TextView) view(R.id.et_type)).getText().length() == 0);
        type(R.id.et_type, "甜品");
        type(R.id.et_desc, "饭后甜点");
        click(R.id.tv_save2);
        waitForTop(DishesNTypeMainFragment.class);
        assertEquals("饭后甜点", server.store().find("dishesTypes", "name", "甜品").path("description").asText());
        waitUntil(() -> texts().contains("甜品"));
    }

    @Test
    public void dishesAreAddedAndEdited() {
        openMenu();
        click(R.id.tv_addmenu);
        waitForTop(AddDishesFragment.class);
        type(R.id.et_name, "桂花糕");
        type(R.id.et_price, "18");
        type(R.id.et_nuit, "份");
        click(R.id.rl_typeLayout);
        waitForTop(SelectTypeFragment.class);
        waitUntil(() -> texts().contains("主食"));
        clickInRow("主食", R.id.tv_name);
        waitForTop(AddDishesFragment.class);
        assertEquals("主食", ((TextView) view(R.id.tv_type)).getText().toString());
        click(R.id.tv_save2);
        waitForTop(DishesNTypeMainFragment.class);
        ObjectNode added = server.store().find("dishes", "name", "桂花糕");
        // The type picked, 主食, has id 8103, and the price is stored as 18.
        assertEquals(8103, added.path("typeId").asLong());
        assertEquals(18, added.path("price").asInt());
        waitUntil(() -> texts().contains("桂花糕"));

        clickInRow("东坡肉", R.id.btn_edit);
        waitForTop(AddDishesFragment.class);
        waitUntil(() -> "东坡肉".equals(((TextView) view(R.id.et_name)).getText().toString()));
        type(R.id.et_price, "62");
        click(R.id.tv_save);
        waitForTop(DishesNTypeMainFragment.class);
        assertEquals(62, dish(8502).path("price").asInt());
        // Editing only the price leaves the stored unit as it was.
        assertEquals("份", dish(8502).path("unit").asText());
    }
}
