/*
 * Exercises each call of the IOcr that CreatAliYunOcrClient returns: each test builds a request
 * with picture or pictureUrl from an optional side and a JSON text, then checks that the JSON's
 * values come back in the typed result. Failures are expected inside the result rather than as
 * exceptions, each with success false, a code and a message.
 */
package com.jalsalin.yunsdk.ocr;

import com.alibaba.fastjson.JSON;
import com.jalsalin.yunsdk.JalsalinNetYunSDKClient;
import com.jalsalin.yunsdk.ocr.entity.BankCardResult;
import com.jalsalin.yunsdk.ocr.entity.BaseResult;
import com.jalsalin.yunsdk.ocr.entity.BusinessLicenseResult;
import com.jalsalin.yunsdk.ocr.entity.DriverLicenseResult;
import com.jalsalin.yunsdk.ocr.entity.FaceResult;
import com.jalsalin.yunsdk.ocr.entity.GeneralTextResult;
import com.jalsalin.yunsdk.ocr.entity.IdCardResult;
import com.jalsalin.yunsdk.ocr.entity.PlateNumberResult;
import com.jalsalin.yunsdk.ocr.entity.VehicleLicenseResult;
import com.jalsalin.yunsdk.ocr.entity.VinResult;

import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AliYunOcrTest extends StandInTestBase {
    /**
     * Only the app code differs between this client and the one in failuresAreReportedInTheResult,
     * where "wrong" yields error code 401.
     */
    private final IOcr ocr = JalsalinNetYunSDKClient.CreatAliYunOcrClient("ak", "sk", APP_CODE);

    @Test
    public void idCardFace() {
        // The JSON uses num and nationality, yet the assertion reads them through getNumber and
        // getEthnicity, so the test pins that renaming from JSON keys to FaceResult fields.
        IdCardResult result = ocr.RequestIdCard(picture("face", JSON.parseObject("{\"name\":\"张三\",\"num\":\"110101199001011234\","
                + "\"nationality\":\"汉\",\"sex\":\"男\",\"birth\":\"19900101\",\"address\":\"北京市东城区\"}")));
        assertSucceeded(result);
        FaceResult face = result.getFaceResult();
        assertEquals(Arrays.asList("张三", "110101199001011234", "汉", "男", "19900101", "北京市东城区"),
                Arrays.asList(face.getName(), face.getNumber(), face.getEthnicity(), face.getSex(), face.getBirth(), face.getAddress()));
        // A face read must leave the back part null, and idCardBack checks the converse.
        assertNull(result.getBackResult());
    }

    @Test
    public void idCardBack() {
        String[] fields = {"start_date", "end_date", "issue"};
        IdCardResult result = ocr.RequestIdCard(picture("back", keys(fields)));
        assertSucceeded(result);
        assertReadFromKeys(result.getBackResult(), fields);
        assertNull(result.getFaceResult());
    }

    @Test
    public void vehicleLicenseFaceIsTheDefaultSide() {
        String[] fields = {"addr", "engine_num", "issue_date", "model", "owner", "plate_num", "register_date", "use_character",
                "vehicle_type", "vin"};
        // With side null the result type is still "face", which is what this test's name records.
        VehicleLicenseResult result = ocr.RequestVehicleLicense(picture(null, keys(fields)));
        assertSucceeded(result);
        assertEquals("face", result.getResultType());
        assertReadFromKeys(result.getFaceResult(), fields);
    }

    @Test
    public void vehicleLicenseBack() {
        // The key list keeps the appproved_passenger_capacity spelling of VehicleLicenseBack.
        String[] fields = {"appproved_passenger_capacity", "approved_load", "file_no", "gross_mass", "inspection_record",
                "overall_dimension", "plate_num", "traction_mass", "unladen_mass"};
        VehicleLicenseResult result = ocr.RequestVehicleLicense(picture("back", keys(fields)));
        assertSucceeded(result);
        assertReadFromKeys(result.getBackResult(), fields);
    }

    @Test
    public void driverLicenseFace() {
        String[] fields = {"addr", "end_date", "name", "num", "sex", "start_date", "vehicle_type"};
        DriverLicenseResult result = ocr.RequestDriverLicense(picture("face", keys(fields)));
        assertSucceeded(result);
        assertReadFromKeys(result.getFaceResult(), fields);
    }

    @Test
    public void driverLicenseBack() {
        String[] fields = {"name", "archive_no", "num"};
        DriverLicenseResult result = ocr.RequestDriverLicense(picture("back", keys(fields)));
        assertSucceeded(result);
        assertReadFromKeys(result.getBackResult(), fields);
    }

    @Test
    public void businessLicenseFromUrl() {
        // captial keeps the spelling of BusinessLicenseResult; this test sends the license by url,
        // not as a picture.
        String[] fields = {"address", "business", "captial", "establish_date", "name", "person", "reg_num", "valid_period"};
        BusinessLicenseResult result = ocr.RequestBusinessLicense(pictureUrl(keys(fields)));
        assertSucceeded(result);
        assertReadFromKeys(result, fields);
    }

    @Test
    public void bankCard() {
        String[] fields = {"bank_name", "card_num", "card_type", "valid_date"};
        BankCardResult result = ocr.RequestBankCard(picture(null, keys(fields)));
        assertSucceeded(result);
        assertReadFromKeys(result, fields);
    }

    @Test
    public void plateNumberReadsTheFirstPlate() {
        // Two plates are given; only the first, 京A12345 with 0.98, must come through, and the
        // second, 沪B54321 with 0.5, is dropped.
        PlateNumberResult result = ocr.RequestPlateNumber(picture(null,
                "{\"plates\":[{\"txt\":\"京A12345\",\"prob\":0.98},{\"txt\":\"沪B54321\",\"prob\":0.5}]}"));
        assertSucceeded(result);
        assertEquals("京A12345", result.getPlate_number());
        // prob is the JSON number 0.98 but confidence is a string, so the comparison is with the
        // text "0.98".
        assertEquals("0.98", result.getConfidence());
    }

    @Test
    public void vin() {
        VinResult result = ocr.RequestVin(picture(null, keys("vin")));
        assertSucceeded(result);
        assertReadFromKeys(result, "vin");
    }

    @Test
    public void generalTextKeepsTheWordsInOrder() {
        // The second entry has no prob, so a missing probability must not drop a word; the list
        // keeps JSON order, 第一行 then second.
        GeneralTextResult result = ocr.RequestGeneralText(picture(null, "{\"ret\":[{\"word\":\"第一行\",\"prob\":0.9},{\"word\":\"second\"}]}"));
        assertSucceeded(result);
        assertEquals(Arrays.asList("第一行", "second"), result.getWords());
    }

    @Test
    public void failuresAreReportedInTheResult() {
        // A client built with app code "wrong" is expected to get 401 back inside the result, with
        // a message starting 识别失败, rather than an exception.
        IdCardResult wrongAppCode = JalsalinNetYunSDKClient.CreatAliYunOcrClient("ak", "sk", "wrong").RequestIdCard(picture("face", keys("name")));
        assertFalse(wrongAppCode.isSuccess());
        assertEquals("401", wrongAppCode.getError_code());
        assertTrue(wrongAppCode.getError_msg().startsWith("识别失败"));

        // With the text "not a picture" in place of JSON, the result carries 400 and the same 识别失败
        // prefix.
        VinResult unreadable = ocr.RequestVin(picture(null, "not a picture"));
        assertFalse(unreadable.isSuccess());
        assertEquals("400", unreadable.getError_code());
        assertTrue(unreadable.getError_msg().startsWith("识别失败"));

        // A null request gives 400 too, but with a 发生错误 prefix, so the prefix, not the code, tells
        // this case apart from the previous one.
        BusinessLicenseResult nullRequest = ocr.RequestBusinessLicense(null);
        assertFalse(nullRequest.isSuccess());
        assertEquals("400", nullRequest.getError_code());
        assertTrue(nullRequest.getError_msg().startsWith("发生错误"));
    }

    @Test
    public void unsupportedCallsFail() {
        // These three calls share one fixed failure: 400 and the exact message 该接口暂不支持, whatever
        // picture is passed.
        for (BaseResult result : Arrays.asList(ocr.RequestVatInvoice(picture(null, "{}")), ocr.RequestWebImage(picture(null, "{}")),
                ocr.RequestAutoClassification(picture(null, "{}")))) {
            // Running the same three assertions in a loop means a new unsupported call only has to
            // join the list.
            assertFalse(result.isSuccess());
            assertEquals("400", result.getError_code());
            assertEquals("该接口暂不支持", result.getError_msg());
        }
    }
}
