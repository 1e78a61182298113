/*
 * Fills in and submits the driver, personal captain and company captain authentication forms
 * through IdentityTest's helpers. It then checks the user's stored status fields, the auth record
 * kept under a "driver:" or "owner:" key with the user id, and that the images were uploaded.
 * Reopening each screen shows the read-only under-review state. The last test edits the stored
 * user and record in place before and between submits, and the backend sees those edits.
 */
package com.calbevik.driver.modules.self.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.calbevik.driver.R;
import com.calbevik.driver.modules.self.IdentityTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Driver authentication, fleet-captain authentication (personal and company). */
@RunWith(RobolectricTestRunner.class)
public class IdentityAuthTest extends IdentityTest {

    private static JsonObject record(String key) {
        return state().obj("authRecords").getAsJsonObject(key);
    }

    private static boolean uploaded(String url) {
        // True when the URL ends with any stored object key, so a recorded image URL counts as
        // uploaded only if its object exists. It is false when nothing has been stored.
        return state().objects.keySet().stream().anyMatch(url::endsWith);
    }

    /**
     * The second user fills in all four photo slots, the names and numbers, a long-term licence
     * end date and a qualification number. After submitting, the user's driverAuthStatus is 4, the
     * record holds the far-date value and the uploaded images, and the reopened screen shows "认证中"
     * with submit hidden.
     */
    @Test
    public void submittingDriverAuthStoresItAndPutsTheUserUnderReview() {
        signIn("13900000002");
        DriverAuthActivity a = mePage(4, DriverAuthActivity.class);
        waitFor(() -> a.findViewById(R.id.ll_auth_no).getVisibility() == View.VISIBLE);
        for (int slot : new int[] {R.id.iv_right_id_card, R.id.iv_right_id_national, R.id.iv_right_driving, R.id.iv_right_qualification}) {
            pickPhoto(a.findViewById(slot));
        }
        type(a, R.id.et_driver_name, "李四");
        type(a, R.id.et_id_card_number, "110101199003070011");
        type(a, R.id.et_driver_id, "110101199003070011");
        click(a, R.id.tv_end_date);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu));      // 长期
        type(a, R.id.et_qualification_id, "Q3701020001");
        click(a, R.id.tv_submit);
        waitFor(a::isFinishing);

        assertEquals(4, user("13900000002").get("driverAuthStatus").getAsInt());
        JsonObject rec = record("driver:1002");
        // The 长期 choice is stored as this fixed value rather than as a date the user picked.
        assertEquals("253402271999000", rec.get("drivingLicensesExpireDate").getAsString());
        assertTrue(uploaded(rec.get("idCardImage").getAsString()) && uploaded(rec.get("employmentCertImage").getAsString()));
        DriverAuthActivity again = open(DriverAuthActivity.class, new Intent());
        waitFor(() -> "认证中".equals(text(again, R.id.tv_auth_status)));
        assertEquals(View.GONE, again.findViewById(R.id.tv_submit).getVisibility());
        assertEquals("长期", text(again, R.id.tv_end_date));
    }

    /**
     * The personal form needs only the two ID card photos, a name and an ID number. It sets
     * carOwnerAuthStatus to 4 and carAuthType to 1, and stores the person's name as the record's
     * companyName.
     */
    @Test
    public void personalCaptainAuthPutsTheCaptainUnderReview() {
        signIn("13900000002");
        PersonalCarOwnerAuthActivity a = mePage(5, PersonalCarOwnerAuthActivity.class);
        waitFor(() -> a.findViewById(R.id.iv_right_id_card).isShown());
        pickPhoto(a.findViewById(R.id.iv_right_id_card));
        pickPhoto(a.findViewById(R.id.iv_right_id_national));
        type(a, R.id.et_car_owner_name, "李四");
        type(a, R.id.et_id_card_number, "110101198506120020");
        click(a, R.id.tv_submit);
        waitFor(a::isFinishing);

        assertEquals(4, user("13900000002").get("carOwnerAuthStatus").getAsInt());
        assertEquals(1, user("13900000002").get("carAuthType").getAsInt());
        assertEquals("李四", record("owner:1002").get("companyName").getAsString());
    }

    /** The company form: a long-term business licence is sent as the far date and shown back as 长期, read-only under review. */
    @Test
    public void companyCaptainAuthWithALongTermLicence() {
        signIn("13900000002");
        CompanyCarOwnerAuthActivity a = open(CompanyCarOwnerAuthActivity.class, new Intent());
        // The form prefills the company mobile with the signed-in number once it has loaded, which
        // is the signal to start filling it.
        waitFor(() -> "13900000002".equals(text(a, R.id.et_company_mobile)));
        for (int slot : new int[] {R.id.iv_right_id_card, R.id.iv_right_id_national, R.id.iv_right_business}) pickPhoto(a.findViewById(slot));
        type(a, R.id.et_company_name, "李四物流有限公司");
        type(a, R.id.et_company_credit_code, "91370102MA3C000000");
        type(a, R.id.et_person_name, "李四");
        type(a, R.id.et_person_idcard, "110101198506120020");
        click(a, R.id.tv_closing_date);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu));
        click(a, R.id.tv_submit);
        waitFor(a::isFinishing);

        // carAuthType 2 marks the company form, against 1 for the personal one.
        assertEquals(2, user("13900000002").get("carAuthType").getAsInt());
        assertEquals("253402271999000", record("owner:1002").get("licenseExpireDate").getAsString());
        CompanyCarOwnerAuthActivity again = open(CompanyCarOwnerAuthActivity.class, new Intent());
        waitFor(() -> "长期".equals(text(again, R.id.tv_closing_date)));
        assertEquals(View.GONE, again.findViewById(R.id.tv_submit).getVisibility());
    }

    /** A rejected driver sees the reason and resubmits the papers on file without uploading again; the server refuses while under review. */
    @Test
    public void rejectedDriverResubmitsThePapersOnFile() {
        // The first user is set to status 3 with a rejection memo and image URLs on the backend,
        // so the form opens prefilled and needs no new uploads.
        JsonObject u = user("13900000001"), rec = record("driver:1001");
        u.addProperty("driverAuthStatus", 3);
        rec.addProperty("driverAuthMemo", "驾驶证照片模糊");
        for (String k : new String[] {"idCardImage", "idCardBackImage", "drivingLicencesImage", "employmentCertImage"}) {
            rec.addProperty(k, base() + "/driver-oss/driver/" + k + ".jpeg");
        }
        signIn("13900000001");
        DriverAuthActivity a = open(DriverAuthActivity.class, new Intent());
        waitFor(() -> text(a, R.id.tv_auth_message).equals("驳回原因：驾驶证照片模糊"));
        assertEquals("长期", text(a, R.id.tv_end_date));

        u.addProperty("driverAuthStatus", 4);      // submitted meanwhile from another phone
        click(a, R.id.tv_submit);
        // While the stored status is 4 the server refuses the submit with this toast, and the form
        // must stay open.
        waitFor(() -> "认证信息审核中，请耐心等待".equals(toast()));
        assertFalse(a.isFinishing());
        // Restoring status 3 lets the same submit go through, after which the server sets it to 4.
        u.addProperty("driverAuthStatus", 3);
        click(a, R.id.tv_submit);
        waitFor(a::isFinishing);
        assertEquals(4, u.get("driverAuthStatus").getAsInt());
        // The record keeps the name that was already on file, showing that the resubmit sent the
        // prefilled form unchanged.
        assertEquals("张三", record("driver:1001").get("driverName").getAsString());
    }
}
