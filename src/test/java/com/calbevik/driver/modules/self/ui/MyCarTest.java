/*
 * Robolectric tests that drive the car screens through their own views, against a server state
 * reached through state() that each test seeds before signing in and checks again after acting.
 * Records are plain JSON objects in named lists; the tests add cars, waybills, applications and
 * contacts there, then assert on both the screens and the stored fields. The private helpers find
 * list rows by the plate text they show and add driving applications. The other steps (signing in,
 * clicking, typing, waiting, following started activities) use inherited helpers.
 */
package com.calbevik.driver.modules.self.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.modules.order.ui.CarOrderItemActivity;
import com.calbevik.driver.modules.self.IdentityTest;
import com.calbevik.driver.modules.self.ui.frag.CarAuthListFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** My cars and adding one, managing a car, car authorisations, car transfer. */
@RunWith(RobolectricTestRunner.class)
public class MyCarTest extends IdentityTest {

    /**
     * Looks up the car with this carId in the state's "cars" list, so a test can read the fields
     * the server stored after a UI action.
     */
    private static JsonObject car(long carId) {
        return state().find("cars", "carId", carId);
    }

    /** The list row whose plate is shown in the given text view. */
    private static View rowWith(RecyclerView list, int textId, String text) {
        // Walks adapter positions rather than child views, fetching each row through row, so a row
        // is found by its position in the data.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // The match is exact string equality on the text view, and the first matching row wins
            // if two rows show the same plate.
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) return row;
        }
        // Failing here, with the missing text in the message, stops the test at the lookup instead
        // of returning null to a later click.
        throw new AssertionError(text + " not listed");
    }

    /**
     * Stores a driving application by memberId for car 900001 with the given status and returns
     * it, so a test can compare its memo. Its id comes from state().nextId().
     */
    private static JsonObject apply(long memberId, int status) {
        JsonObject a = new JsonObject();
        a.addProperty("id", state().nextId());
        a.addProperty("carId", 900001);
        a.addProperty("memberId", memberId);
        a.addProperty("type", 0);
        a.addProperty("status", status);
        // Only status 2 carries a rejection memo; every other status gets an empty one. The
        // history test compares a row against this memo.
        a.addProperty("memo", status == 2 ? "车主驳回了您的申请" : "");
        a.addProperty("createdDate", "2026-02-01 10:00:00");
        state().list("carApplies").add(a);
        return a;
    }

    @Test
    public void addingACarListsItUnderMyCars() {
        // The plate that is already listed must appear first, so the list has loaded before the
        // add button is used.
        signIn("13900000001");
        MyCarActivity cars = mePage(6, MyCarActivity.class);
        waitFor(() -> lists(cars, "京A90001"));
        click(cars, R.id.tv_add_car);
        CarInfoActivity a = next(cars, CarInfoActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.rb_as_owner).getVisibility());     // a certified driver adds as driver
        // Every photo slot on the form gets a picked photo before the fields are filled and the
        // form is submitted.
        for (int slot : new int[] {R.id.iv_right_driving, R.id.iv_right_driving_back, R.id.iv_right_driving_date, R.id.iv_right_transport,
                R.id.iv_right_statement, R.id.iv_right_car_photo}) {
            pickPhoto(a.findViewById(slot));
        }
        type(a, R.id.tv_car_num, "京B12345");
        click(a, R.id.rb_yellow);
        type(a, R.id.et_driving_number, "110100123456");
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_transport, "110100654321");
        click(a, R.id.rb_by_no);
        click(a, R.id.tv_submit);
        // The form finishing is the sign that the submit went through.
        waitFor(a::isFinishing);

        // Back on the list, the new plate must show up among the rows.
        comeBack(cars);
        waitFor(() -> lists(cars, "京B12345"));
        JsonObject added = state().find("cars", "carNumber", "京B12345");
        assertEquals(3, added.get("status").getAsInt());                        // papers under review
        // Choosing the rb_yellow button is stored as plateColor 2.
        assertEquals(2, added.get("plateColor").getAsInt());
        // The stored carImage must end with the key of an object in the state's object store, so
        // the photo was uploaded and its name saved on the car.
        assertTrue(state().objects.keySet().stream().anyMatch(added.get("carImage").getAsString()::endsWith));
    }

    @Test
    public void stoppingACarShowsItStopped() {
        signIn("13900000001");
        MyCarActivity cars = mePage(6, MyCarActivity.class);
        waitFor(() -> lists(cars, "京A90001"));
        // Tapping the row for 京A90001 opens that car's management screen.
        click(rowWith(cars.findViewById(R.id.recyclerView), R.id.tv_car_number, "京A90001"));
        CarManageActivity m = next(cars, CarManageActivity.class);
        waitFor(() -> "京A90001".equals(text(m, R.id.tv_car_num)));
        // Before acting, the button offers "停用"; after the stop it offers "恢复", and a success
        // toast must appear with it.
        assertEquals("停用", text(m, R.id.tv_stop_using));
        click(m, R.id.tv_stop_using);
        waitFor(() -> "恢复".equals(text(m, R.id.tv_stop_using)) && toast().startsWith("操作成功"));
        // The server records the stopped car as currentCarState 2.
        assertEquals(2, car(900001).get("currentCarState").getAsInt());

        click(m, R.id.rl_car_order_item);
        CarOrderItemActivity orders = next(m, CarOrderItemActivity.class);
        // Counts this car's waybills in the state, so the order screen must show exactly that many
        // rows.
        long waybills = state().list("orderItems").asList().stream().filter(w -> w.getAsJsonObject().get("carId").getAsLong() == 900001).count();
        waitFor(() -> rows(orders) == waybills);
        comeBack(cars);
        // On the list, the row's use-status column now shows the car as stopped.
        waitFor(() -> "停用".equals(((TextView) rowWith(cars.findViewById(R.id.recyclerView), R.id.tv_car_number, "京A90001")
                .findViewById(R.id.tv_car_use_status)).getText().toString()));
    }

    /** A car on the road is not stopped: the screen refuses before asking the server. */
    @Test
    public void aCarOnTheRoadCannotBeStopped() {
        // A waybill of status 1 for car 900001 and driver 1001 is what counts as the car being on
        // the road here.
        JsonObject waybill = new JsonObject();
        waybill.addProperty("id", 700901);
        waybill.addProperty("carId", 900001);
        waybill.addProperty("driverId", 1001);
        waybill.addProperty("status", 1);
        state().list("orderItems").add(waybill);
        signIn("13900000001");
        CarManageActivity m = open(CarManageActivity.class, new Intent().putExtra("car_manage_id", 900001L));
        waitFor(() -> "京A90001".equals(text(m, R.id.tv_car_num)));
        click(m, R.id.tv_stop_using);
        // The toast is read straight after the click with no waiting, so the refusal is shown
        // before any server reply.
        assertEquals("当前车辆处于运输中,不可停用", toast());
        // The car keeps currentCarState 0 because no stop reached the server.
        assertEquals(0, car(900001).get("currentCarState").getAsInt());
    }

    @Test
    public void myApplicationsToDriveAreListedByStatusAndInTheHistory() {
        // Member 1002 gets one pending application (status 0) and one rejected one (status 2).
        apply(1002, 0);
        JsonObject rejected = apply(1002, 2);
        signIn("13900000002");
        MyCarActivity cars = mePage(6, MyCarActivity.class);
        click(cars, R.id.iv_menu);
        tapMenu("车辆授权列表");
        CarEmpowerListActivity empower = next(cars, CarEmpowerListActivity.class);
        // Fragment 0 of the pager holds the pending tab.
        Fragment reviewing = empower.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> lists(reviewing.getView(), "京A90001"));
        // After moving the pager to page 2, idle lets the pager create that page before its
        // fragment is fetched.
        empower.viewpager.setCurrentItem(2);
        idle();
        // The fragment is taken by index 2, which relies on the fragment manager listing the pages
        // in pager order.
        Fragment refused = empower.getSupportFragmentManager().getFragments().get(2);
        waitFor(() -> lists(refused.getView(), "京A90001"));
        // Reapplying from the rejected row opens the car form, which shows the rejection memo
        // after a fixed prefix.
        click(row(refused.getView().findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_again_apply));
        CarInfoActivity again = next(empower, CarInfoActivity.class);
        waitFor(() -> "京A90001".equals(text(again, R.id.tv_car_num)));
        assertEquals("驳回原因：车主驳回了您的申请", text(again, R.id.tv_auth_message));

        click(empower, R.id.iv_menu);
        tapMenu("授权记录");
        CarEmpowerApplyHistoryActivity history = next(empower, CarEmpowerApplyHistoryActivity.class);
        // Both applications appear in the history; row 0 carries the rejected application's memo.
        waitFor(() -> rows(history) == 2);
        assertEquals("李四提交车辆【京A90001】的驾驶权", ((TextView) row(history.findViewById(R.id.recyclerView), 0)
                .findViewById(R.id.tv_empower_title)).getText().toString());
        assertEquals(rejected.get("memo").getAsString(), ((TextView) row(history.findViewById(R.id.recyclerView), 0)
                .findViewById(R.id.tv_empower_memo)).getText().toString());
    }

    /** The certification list of one status; a row opens the car's papers read-only. */
    @Test
    public void carAuthListShowsCertifiedCarsAndOpensTheirPapers() {
        signIn("13900000001");
        // A bare AppCompatActivity hosts the fragment, so no pager is involved here.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Status "1" selects the certified list.
        CarAuthListFragment certified = CarAuthListFragment.newInstance("1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, certified).commitNow();
        // No pager sets the visible hint in this host, so it is set by hand before the rows are
        // expected.
        certified.setUserVisibleHint(true);
        waitFor(() -> lists(certified.getView(), "京A90001"));
        click(rowWith(certified.getView().findViewById(R.id.recyclerView), R.id.tv_car_number, "京A90001"));
        CarInfoActivity papers = next(host, CarInfoActivity.class);
        waitFor(() -> "京A90001".equals(text(papers, R.id.tv_car_num)));
        // Papers opened from this list are read-only: the submit button is hidden and the status
        // reads "已认证".
        assertEquals(View.GONE, papers.findViewById(R.id.tv_submit).getVisibility());
        assertEquals("已认证", text(papers, R.id.tv_auth_status));
    }

    /** Lists the system rebuilds (after a rotation, say) still ask for their own status. */
    @Test
    public void carListsRebuiltByTheSystemKeepTheirStatus() {
        apply(1002, 0);
        // Listing 1002 in the car's driverIds, next to a pending application, gives the rebuilt
        // pending tab a row to show.
        JsonArray drivers = new JsonArray();
        drivers.add(1002);
        car(900001).add("driverIds", drivers);
        signIn("13900000002");
        // recreate() tears the activity down and rebuilds it, as after a rotation; the rebuilt
        // pending tab must still load its own rows.
        CarEmpowerListActivity empower = Robolectric.buildActivity(CarEmpowerListActivity.class).setup().recreate().get();
        Fragment reviewing = empower.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> lists(reviewing.getView(), "京A90001"));

        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The tag lets the restored fragment be found again after recreate, since the instance
        // added here is replaced.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, CarAuthListFragment.newInstance("1"), "certified").commitNow();
        Fragment certified = host.recreate().get().getSupportFragmentManager().findFragmentByTag("certified");
        certified.setUserVisibleHint(true);
        waitFor(() -> lists(certified.getView(), "京A90001"));
    }

    @Test
    public void aTransferAppliedByOneCaptainIsAgreedByTheOther() {
        // Both users are marked as certified captains with carOwnerAuthStatus 2.
        user("13900000001").addProperty("carOwnerAuthStatus", 2);
        user("13900000002").addProperty("carOwnerAuthStatus", 2);
        // A type 4 contact from owner 1001 to user 1002 gives the owner picker its single row.
        JsonObject contact = new JsonObject();
        contact.addProperty("id", 3901);
        contact.addProperty("ownerId", 1001);
        contact.addProperty("userId", 1002);
        contact.addProperty("type", 4);
        contact.addProperty("defriend", 0);
        state().list("contacts").add(contact);

        signIn("13900000001");
        MyCarActivity cars = mePage(6, MyCarActivity.class);
        click(cars, R.id.iv_menu);
        tapMenu("车辆转让");
        CarTransferListActivity list = next(cars, CarTransferListActivity.class);
        waitFor(() -> lists(list, "京A90001"));
        click(rowWith(list.findViewById(R.id.recyclerView), R.id.tv_car_number, "京A90001").findViewById(R.id.rl_select));
        click(list, R.id.tv_next);
        CarTransferConfirmActivity confirm = next(list, CarTransferConfirmActivity.class);
        click(confirm, R.id.rl_select_owner);
        // The picker is started for a result; the test opens it by hand with the captured intent
        // and later returns its result to the confirm screen.
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        SelectOwnerListActivity owners = open(SelectOwnerListActivity.class, pick.intent);
        waitFor(() -> rows(owners) == 1);
        click(row(owners.findViewById(R.id.recyclerView), 0));
        click(owners, R.id.tv_option);
        shadowOf(confirm).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(owners).getResultIntent());
        // The chosen owner is shown as the name followed by the phone in brackets.
        assertEquals("李四（13900000002)", text(confirm, R.id.tv_car_owner));
        type(confirm, R.id.et_memo, "车辆转给李四的车队");
        click(confirm, R.id.tv_submit);
        waitFor(confirm::isFinishing);

        // The second user signs in and sees the transfer request waiting.
        signIn("13900000002");
        CarTransferApplyListActivity applies = open(CarTransferApplyListActivity.class, new Intent());
        waitFor(() -> rows(applies) == 1);
        click(row(applies.findViewById(R.id.recyclerView), 0));
        CarTransferApplyDetailActivity detail = next(applies, CarTransferApplyDetailActivity.class);
        waitFor(() -> "张三".equals(text(detail, R.id.tv_car_owner_name)));
        assertEquals("车辆转给李四的车队", text(detail, R.id.tv_content));
        click(detail, R.id.tv_agree);
        // confirm() answers the confirmation that agreeing brings up.
        confirm();
        waitFor(detail::isFinishing);
        // Agreeing moves the car: its ownerId becomes 1002, and the new owner's car list shows the
        // plate.
        assertEquals(1002, car(900001).get("ownerId").getAsLong());
        MyCarActivity theirs = open(MyCarActivity.class, new Intent());
        waitFor(() -> lists(theirs, "京A90001"));
    }

    /** A transfer needs a certified captain on the other side, and a car offered once is not offered again. */
    @Test
    public void transferRules() {
        // Only the first user is a certified captain, so the first submit must be refused.
        user("13900000001").addProperty("carOwnerAuthStatus", 2);
        signIn("13900000001");
        CarTransferConfirmActivity confirm = open(CarTransferConfirmActivity.class, new Intent().putExtra("order_carid", "900001"));
        // The picker's result is built by hand with the user id, name and phone extras the confirm
        // screen reads.
        Intent owner = new Intent().putExtra("intent_userid", 1002L).putExtra("intent_name", "李四").putExtra("intent_phone", "13900000002");
        click(confirm, R.id.rl_select_owner);
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent, Activity.RESULT_OK, owner);
        click(confirm, R.id.tv_submit);
        waitFor(() -> "对方尚未通过车队长认证".equals(toast()));

        // Once the other side is certified, the same screen submits and closes.
        user("13900000002").addProperty("carOwnerAuthStatus", 2);
        click(confirm, R.id.tv_submit);
        waitFor(confirm::isFinishing);
        CarTransferListActivity list = open(CarTransferListActivity.class, new Intent());
        waitFor(() -> lists(list, "京A90001"));
        click(rowWith(list.findViewById(R.id.recyclerView), R.id.tv_car_number, "京A90001").findViewById(R.id.rl_select));
        click(list, R.id.tv_next);
        // The car now has an open transfer, so picking it again is refused with a toast.
        waitFor(() -> "车辆【京A90001】正在转让中".equals(toast()));
        // Drains every activity the list started and checks that none was the confirm screen.
        for (Intent started; (started = shadowOf(list).getNextStartedActivity()) != null; ) {
            assertNotEquals(CarTransferConfirmActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    /**
     * A null root counts as not listed, so a wait can retry while a fragment's view is not yet
     * created.
     */
    private static boolean lists(View root, String plate) {
        if (root == null) return false;
        RecyclerView list = root.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (plate.equals(((TextView) row(list, i).findViewById(R.id.tv_car_number)).getText().toString())) return true;
        }
        return false;
    }

    /**
     * The activity overload searches the window's decor view, so any recyclerView in the window is
     * used.
     */
    private static boolean lists(Activity a, String plate) {
        return lists(a.getWindow().getDecorView(), plate);
    }
}
