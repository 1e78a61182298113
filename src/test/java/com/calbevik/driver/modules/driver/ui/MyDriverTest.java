/*
 * Covers the captain's driver screens: listing and removing drivers, adding one by mobile or from
 * the address book, granting and withdrawing car authorisations, and approving a driver's
 * application. Tests arrange server data by editing the shared State's JSON lists directly, drive
 * the screens with helpers inherited from IdentityTest, and check both the rows shown and what the
 * server recorded. Users 1001 and 1002 swap roles where a test needs the other side, by signing in
 * again.
 */
package com.calbevik.driver.modules.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.core.http.BaseResponse;
import com.calbevik.driver.core.manage.DataManager;
import com.calbevik.driver.modules.order.ui.CarOrderItemActivity;
import com.calbevik.driver.modules.self.IdentityTest;
import com.calbevik.driver.modules.self.ui.AddressBookActivity;
import com.calbevik.driver.modules.self.ui.FriendInfoActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My drivers, adding a driver, a driver's cars, drivers' applications to drive the captain's cars. */
@RunWith(RobolectricTestRunner.class)
public class MyDriverTest extends IdentityTest {

    /** Makes 李四 one of 张三's drivers (or not), as an accepted invitation would. */
    private static void lisiDrivesForZhangsan(boolean drives) {
        // asList is a view backed by the server's array, so removeIf edits it in place; removing
        // id 1002 first means repeated calls never leave a duplicate, and with false the method
        // stops after removing.
        state().list("myDrivers").asList().removeIf(d -> d.getAsJsonObject().get("id").getAsLong() == 1002);
        if (!drives) return;
        JsonObject d = new JsonObject();
        d.addProperty("captainId", 1001);
        d.addProperty("id", 1002);
        d.addProperty("name", "李四");
        d.addProperty("mobile", "13900000002");
        d.addProperty("avatar", "");
        state().list("myDrivers").add(d);
    }

    private static boolean mayDrive(long carId, long driverId) {
        // True only if the car's driverIds array holds the given driver id.
        for (JsonElement e : state().find("cars", "carId", carId).getAsJsonArray("driverIds")) if (e.getAsLong() == driverId) return true;
        return false;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * One overload finds the list in an activity, the other further down in a fragment's view.
     */
    private static RecyclerView list(android.app.Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    @Test
    public void myDriversAreListedWithTheirWaybillsAndCanBeRemoved() {
        lisiDrivesForZhangsan(true);
        signIn("13900000001");
        MyDriverActivity drivers = mePage(7, MyDriverActivity.class);
        waitFor(() -> rows(drivers) == 1);
        assertEquals("李四", rowText(list(drivers), 0, R.id.tv_name));
        click(row(list(drivers), 0));
        DriverInfoActivity info = next(drivers, DriverInfoActivity.class);
        waitFor(() -> "13900000002".equals(text(info, R.id.tv_phone)));

        click(info, R.id.rl_driver_order_item);
        CarOrderItemActivity waybills = next(info, CarOrderItemActivity.class);
        // The expected count comes from the seeded waybills whose driverId is 1002, skipping
        // entries without a driverId, so the check follows the seed data instead of a fixed
        // number.
        long theirs = state().list("orderItems").asList().stream().filter(w -> w.getAsJsonObject().has("driverId")
                && w.getAsJsonObject().get("driverId").getAsLong() == 1002).count();
        waitFor(() -> rows(waybills) == theirs);

        click(info, R.id.tv_delete);
        // Deleting needs the confirmation dialog; only then does the info screen finish and the
        // reloaded list show no rows.
        confirm();
        waitFor(info::isFinishing);
        comeBack(drivers);
        waitFor(() -> rows(drivers) == 0);
    }

    @Test
    public void aDriverAddedByMobileIsListedOnceHeAgrees() {
        lisiDrivesForZhangsan(false);
        signIn("13900000001");
        MyDriverActivity drivers = mePage(7, MyDriverActivity.class);
        click(drivers, R.id.tv_add_driver);
        AddDriverByMobileActivity add = next(drivers, AddDriverByMobileActivity.class);
        type(add, R.id.et_driver_mobile, "13900000002");
        click(add, R.id.tv_submit);
        FriendInfoActivity card = next(add, FriendInfoActivity.class);
        waitFor(() -> "李四".equals(text(card, R.id.tv_friend_name)));
        assertEquals("添加司机", text(card, R.id.tv_submit));
        click(card, R.id.tv_submit);
        waitFor(() -> "司机添加成功！".equals(toast()));

        // User 1002 accepts by calling DataManager directly; blockingFirst waits for the reply,
        // and the server message is shown if the code is not 200.
        signIn("13900000002");                                   // 李四 accepts the invitation
        BaseResponse<Object> agreed = DataManager.getInstance().agreeAddDriver(1001).blockingFirst();
        assertEquals(agreed.getMessage(), 200, agreed.getCode());
        // Signing back in as 1001 before returning makes the list reload as the captain.
        signIn("13900000001");
        comeBack(drivers);
        waitFor(() -> rows(drivers) == 1);
        assertEquals("13900000002", rowText(list(drivers), 0, R.id.tv_phone));
    }

    /** The captain picks drivers from the address book (its contacts of the driver type) and invites them. */
    @Test
    public void driversInvitedFromTheAddressBook() {
        // Here user 1002 is the captain, so the invite must record ownerId 1002 and driverId 1001.
        signIn("13900000002");                                   // 李四 has 张三 among his contacts
        MyDriverActivity drivers = mePage(7, MyDriverActivity.class);
        click(drivers, R.id.iv_menu);
        tapMenu("通讯录");
        AddressBookActivity book = next(drivers, AddressBookActivity.class);
        waitFor(() -> rows(book) == 1);
        click(row(list(book), 0));
        click(book, R.id.tv_option);
        // Exactly one invite must be recorded on the server before its fields are read.
        waitFor(() -> state().list("driverInvites").size() == 1);
        JsonObject invite = state().list("driverInvites").get(0).getAsJsonObject();
        assertEquals(1002, invite.get("ownerId").getAsLong());
        assertEquals(1001, invite.get("driverId").getAsLong());
    }

    /** The mobile field gates the button; the server refuses adding yourself, and accepting an invitation nobody sent. */
    @Test
    public void addingADriverRules() {
        signIn("13900000001");
        AddDriverByMobileActivity add = open(AddDriverByMobileActivity.class, new Intent());
        // Ten digits leave the submit view unclickable; eleven digits starting with 2 pass that
        // gate but are rejected on submit with the wrong-mobile string.
        type(add, R.id.et_driver_mobile, "1390000000");
        assertFalse(add.findViewById(R.id.tv_submit).isClickable());
        type(add, R.id.et_driver_mobile, "23900000002");
        click(add, R.id.tv_submit);
        assertEquals(add.getString(R.string.RegisterMobileWrongful), toast());

        // The friend card opened for one's own mobile, so submitting must be refused with the
        // self-adding message.
        FriendInfoActivity me = open(FriendInfoActivity.class, new Intent().putExtra("intent_type", "friend_add")
                .putExtra("intent_scan", 3).putExtra("intent_mobile", "13900000001"));
        waitFor(() -> "张三".equals(text(me, R.id.tv_friend_name)));
        click(me, R.id.tv_submit);
        waitFor(() -> "不能添加自己为司机".equals(toast()));
        // Accepting an invitation from 1002 that was never sent must return the refusal message.
        assertEquals("邀请不存在或已处理", DataManager.getInstance().agreeAddDriver(1002).blockingFirst().getMessage());
    }

    /**
     * Counts cars owned by 1001 split by whether 1002 may drive them: true gives the current
     * authorisations, false the cars still grantable.
     */
    private static long zhangsansCars(boolean drivenByLisi) {
        return state().list("cars").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(k -> k.get("ownerId").getAsLong() == 1001 && mayDrive(k.get("carId").getAsLong(), 1002) == drivenByLisi).count();
    }

    @Test
    public void theCaptainGrantsAndTakesBackADriversCars() {
        lisiDrivesForZhangsan(true);
        signIn("13900000001");
        DriverInfoActivity info = open(DriverInfoActivity.class, new Intent().putExtra("driver_id", 1002L));
        click(info, R.id.rl_car_empower);
        CarEmpowerManageActivity manage = next(info, CarEmpowerManageActivity.class);
        // Counted before granting, so after one grant the list must show one more row.
        long driven = zhangsansCars(true);
        waitFor(() -> rows(manage) == driven);
        click(manage, R.id.iv_menu);
        tapMenu("增加授权车辆");
        AddDriverEmpowerCarActivity grant = next(manage, AddDriverEmpowerCarActivity.class);
        waitFor(() -> rows(grant) == zhangsansCars(false));
        // rows(grant) is read on each pass; only the row with the plate 京A90001, car 900001, is
        // selected.
        for (int i = 0; i < rows(grant); i++) {
            if ("京A90001".equals(rowText(list(grant), i, R.id.tv_car_num))) click(row(list(grant), i));
        }
        click(grant, R.id.tv_remove_empower);                  // "添加"
        waitFor(() -> mayDrive(900001, 1002));

        comeBack(manage);
        waitFor(() -> rows(manage) == driven + 1);
        // Withdrawing all must clear every authorisation on the server first, then the list.
        click(manage, R.id.tv_remove_all);
        waitFor(() -> zhangsansCars(true) == 0);
        waitFor(() -> rows(manage) == 0);
    }

    @Test
    public void theCaptainApprovesADriversApplication() {
        // A pending application of type 0 and status 0 by 1002 for car 900001, added straight to
        // the server's list.
        JsonObject apply = new JsonObject();
        apply.addProperty("id", 900201);
        apply.addProperty("carId", 900001);
        apply.addProperty("memberId", 1002);
        apply.addProperty("type", 0);
        apply.addProperty("status", 0);
        apply.addProperty("createdDate", "2026-02-01 10:00:00");
        state().list("carApplies").add(apply);
        signIn("13900000001");
        MyDriverActivity drivers = mePage(7, MyDriverActivity.class);
        click(drivers, R.id.iv_menu);
        tapMenu("司机授权列表");
        ApplyEmpowerListActivity applications = next(drivers, ApplyEmpowerListActivity.class);
        // The first fragment is taken as the pending tab; its view may not exist yet, hence the
        // null check in the wait.
        Fragment pending = applications.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> pending.getView() != null && list(pending.getView()).getAdapter().getItemCount() == 1);
        assertEquals("李四", rowText(list(pending.getView()), 0, R.id.tv_name));
        click(row(list(pending.getView()), 0).findViewById(R.id.tv_examine));
        DriverApplyEmpowerInfoActivity review = next(applications, DriverApplyEmpowerInfoActivity.class);
        waitFor(() -> "京A90001".equals(text(review, R.id.tv_car_num)));
        assertEquals("李四", text(review, R.id.tv_driver_name));
        click(review, R.id.tv_agree);
        waitFor(review::isFinishing);
        // apply is the object placed in the list, so its status reads 1 only if the server updates
        // that entry in place.
        assertEquals(1, apply.get("status").getAsInt());
        assertTrue(mayDrive(900001, 1002));

        click(applications, R.id.iv_menu);
        tapMenu("授权记录");
        ApplyEmpowerHistoryActivity history = next(applications, ApplyEmpowerHistoryActivity.class);
        waitFor(() -> rows(history) == 1);
        // The approved application must appear as the single history row with the granted status
        // text.
        assertEquals("已授权", rowText(list(history), 0, R.id.tv_status));
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }
}
