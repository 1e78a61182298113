/*
 * Walks the grab flow from the goods hall through car or driver selection and the confirm screen
 * to GrabTicketActivity and CarOwnerGrabSheetResultActivity, then checks the waybill written into
 * state(). grabInHall and confirmAndFollow hold the shared start and end of that path. Other tests
 * build ReceiveOrderConfirmTonActivity directly from intent extras to reach its other outcomes: a
 * full source, a busy car, a dispatcher who does not know the driver, and a changed payee.
 */
package com.calbevik.driver.modules.order.ui;

import static com.calbevik.driver.modules.main.ui.GoodsHallTest.click;
import static com.calbevik.driver.modules.main.ui.GoodsHallTest.clickRow;
import static com.calbevik.driver.modules.main.ui.GoodsHallTest.row;
import static com.calbevik.driver.modules.main.ui.GoodsHallTest.signIn;
import static com.calbevik.driver.modules.main.ui.GoodsHallTest.text;
import static com.calbevik.driver.Shell.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.Shell;
import com.calbevik.driver.TestBackend;
import com.calbevik.driver.modules.main.adapter.SourceOfGoodsAdapter;
import com.calbevik.driver.modules.main.ui.FindOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Grabbing a source as a driver and for one of my drivers, through to the waybill and the result pages. */
@RunWith(RobolectricTestRunner.class)
public class GrabOrderTest extends TestBackend {

    /** Opens the hall and taps the grab button ("抢单" or "代抢") of the source's row. */
    private static FindOrderActivity grabInHall(long source) {
        FindOrderActivity hall = Robolectric.buildActivity(FindOrderActivity.class).setup().get();
        RecyclerView list = hall.findViewById(R.id.recyclerView);
        // The hall lists four sources; the loop scans them for the given orderCommonId, and an
        // absent id runs past the list and throws from get.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        int i = 0;
        while (((SourceOfGoodsAdapter) list.getAdapter()).getData().get(i).getOrderCommonId() != source) i++;
        row(list, i).findViewById(R.id.tv_receive_order).performClick();
        return hall;
    }

    /** Agrees to the transport terms, confirms, and follows the grab to its result page. */
    private static long confirmAndFollow(ReceiveOrderConfirmTonActivity confirm) {
        // rl_select ticks the transport agreement; without it, the confirm tap only shows a toast,
        // as the first test checks.
        click(confirm, R.id.rl_select);
        click(confirm, R.id.tv_confirm_receive_order);
        GrabTicketActivity ticket = open(confirm, GrabTicketActivity.class);
        CarOwnerGrabSheetResultActivity result = open(ticket, CarOwnerGrabSheetResultActivity.class);
        assertEquals("抢单已成功，祝您一路畅通！", text(result, R.id.tv_text));
        // The result page's order_item_id extra is the id of the new orderItems row.
        return result.getIntent().getLongExtra("order_item_id", 0);
    }

    private static JsonObject waybill(long id) { return state().find("orderItems", "id", id); }

    @Test
    public void driverGrabsWithAFreeCarAndASecondGrabOfTheFullSourceIsRefused() {
        signIn("13900000001");
        FindOrderActivity hall = grabInHall(900002);
        DriverSelectCarActivity cars = open(hall, DriverSelectCarActivity.class);
        RecyclerView carList = cars.findViewById(R.id.recyclerView);
        waitFor(() -> carList.getAdapter().getItemCount() == 3);   // 鲁A88888 is on a waybill
        click(cars, R.id.tv_next_step);                            // the first car is preselected
        ReceiveOrderConfirmTonActivity confirm = open(cars, ReceiveOrderConfirmTonActivity.class);
        waitFor(() -> "张三-13900000001".equals(text(confirm, R.id.tv_payee)));
        click(confirm, R.id.tv_confirm_receive_order);
        assertEquals("请您先阅读并同意货物运输协议", ShadowToast.getTextOfLatestToast());
        long itemId = confirmAndFollow(confirm);

        // The waybill belongs to driver 1001 with car 5001 at status 0, and this grab takes all
        // the remaining tonnage of source 900002, leaving leftTon at 0.
        JsonObject w = waybill(itemId);
        assertEquals(1001, w.get("driverId").getAsLong());
        assertEquals(5001, w.get("carId").getAsLong());
        assertEquals(0, w.get("status").getAsInt());
        assertEquals(0, state().find("goodsSources", "orderCommonId", 900002).get("leftTon").getAsDouble(), 0);
        // intent_type 2 opens the result detail for that waybill, with its car, consigner and
        // receiving place filled from the backend.
        DriverGrabSheetResultActivity detail = Robolectric.buildActivity(DriverGrabSheetResultActivity.class,
                new Intent().putExtra("intent_type", 2).putExtra("order_item_id", itemId)).setup().get();
        waitFor(() -> "鲁A12345".equals(text(detail, R.id.tv_car_number)));
        assertEquals("孙发货", text(detail, R.id.tv_consigner_name));
        assertEquals("上海市浦东新区张江路100号", text(detail, R.id.tv_receive_place));

        // Reusing the confirm intent with car 5002 repeats the grab on the now empty source; it is
        // refused and no screen starts.
        ReceiveOrderConfirmTonActivity again = Robolectric.buildActivity(ReceiveOrderConfirmTonActivity.class,
                new Intent(confirm.getIntent()).putExtra("checked_car_id", 5002L)).setup().get();
        click(again, R.id.rl_select);
        click(again, R.id.tv_confirm_receive_order);
        waitFor(() -> "该货源已被抢完".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void fleetCaptainGrabsForHisDriverWithACarThatDriverMayDrive() {
        JsonObject me = state().userByMobile("13900000001");
        // carOwnerAuthStatus 2 sends the hall's grab to the driver list instead of the car list.
        me.addProperty("carOwnerAuthStatus", 2);
        signIn("13900000001");
        FindOrderActivity hall = grabInHall(900001);
        ReceiveOrderForCarOwnerActivity drivers = open(hall, ReceiveOrderForCarOwnerActivity.class);
        RecyclerView driverList = drivers.findViewById(R.id.recyclerView);
        waitFor(() -> driverList.getAdapter().getItemCount() == 2);   // "本人抢单" and 李四
        // Row 1 is 李四; after he is picked, the car list holds only cars he may drive.
        clickRow(driverList, 1);
        click(drivers, R.id.tv_next_step);
        CarOwnerSelectCarActivity cars = open(drivers, CarOwnerSelectCarActivity.class);
        RecyclerView carList = cars.findViewById(R.id.recyclerView);
        waitFor(() -> carList.getAdapter().getItemCount() == 1);      // 鲁B67890; 鲁A88888 is busy
        clickRow(carList, 0);
        click(cars, R.id.tv_next_step);
        ReceiveOrderConfirmTonActivity confirm = open(cars, ReceiveOrderConfirmTonActivity.class);
        // The 代抢中... title marks a grab made on behalf of another driver.
        assertEquals("代抢中...", text(confirm, R.id.tv_title));
        waitFor(() -> "张三-13900000001".equals(text(confirm, R.id.tv_payee)));   // the car's default payee
        long itemId = confirmAndFollow(confirm);

        JsonObject w = waybill(itemId);
        // The waybill goes to driver 1002 on car 5002, and source 900001 keeps 34 tons after the
        // grab.
        assertEquals(1002, w.get("driverId").getAsLong());
        assertEquals(5002, w.get("carId").getAsLong());
        assertEquals(34, state().find("goodsSources", "orderCommonId", 900001).get("leftTon").getAsDouble(), 0);
    }

    @Test
    public void aBusyCarIsRefusedAndAStrangerToTheDispatcherOnlyApplies() {
        signIn("13900000001");
        // Car 5003 is 鲁A88888, which already has an unfinished waybill, so the grab is refused and
        // the toast names that plate.
        Intent grab = new Intent().putExtra("intent_type", "driver").putExtra("order_id", 900004L).putExtra("order_type", 1)
                .putExtra("checked_car_id", 5003L).putExtra("checked_car_ton", 30d);
        ReceiveOrderConfirmTonActivity busy = Robolectric.buildActivity(ReceiveOrderConfirmTonActivity.class, grab).setup().get();
        click(busy, R.id.rl_select);
        click(busy, R.id.tv_confirm_receive_order);
        waitFor(() -> "车辆鲁A88888有未完成的运单，不能接单".equals(ShadowToast.getTextOfLatestToast()));

        // The same extras with car 5001 make source 900004's grab an application: one
        // grabApplications row and a dialog, no waybill page, and the source keeps its 60 tons.
        ReceiveOrderConfirmTonActivity stranger = Robolectric.buildActivity(ReceiveOrderConfirmTonActivity.class,
                grab.putExtra("checked_car_id", 5001L)).setup().get();
        click(stranger, R.id.rl_select);
        click(stranger, R.id.tv_confirm_receive_order);
        waitFor(() -> state().list("grabApplications").size() == 1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(stranger).getNextStartedActivity());
        assertEquals(60, state().find("goodsSources", "orderCommonId", 900004).get("leftTon").getAsDouble(), 0);
    }

    /** Coming from the H5 (intent_from 2) the payee may be changed: the one picked is the waybill's payee. */
    @Test
    public void aPayeeChosenFromTheCarsPayeesIsTheWaybills() {
        signIn("13900000001");
        ReceiveOrderConfirmTonActivity confirm = Robolectric.buildActivity(ReceiveOrderConfirmTonActivity.class, new Intent()
                .putExtra("intent_type", "driver").putExtra("order_id", 900001L).putExtra("order_type", 0)
                .putExtra("checked_car_id", 5001L).putExtra("checked_car_ton", 32d).putExtra("intent_from", 2)).setup().get();
        waitFor(() -> "张三-13900000001".equals(text(confirm, R.id.tv_payee)));
        click(confirm, R.id.ll_payee);
        Intent pick = Shell.next(confirm);
        // The picker is built separately from the pick intent, so its result is handed back to the
        // confirm screen by hand through receiveResult.
        SelectFreightPayeeActivity payees = Robolectric.buildActivity(SelectFreightPayeeActivity.class, pick).setup().get();
        clickRow(payees.findViewById(R.id.rv_content), 0);                 // 王会计, the car's other payee
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        shadowOf(confirm).receiveResult(pick, shadowOf(payees).getResultCode(), shadowOf(payees).getResultIntent());
        // The confirm screen shows the picked payee, and 1005, the payeeId stored on the new
        // waybill as a string, is that payee.
        assertEquals("王会计-13900000005", text(confirm, R.id.tv_payee));
        long itemId = confirmAndFollow(confirm);
        assertEquals("1005", waybill(itemId).get("payeeId").getAsString());
    }
}
