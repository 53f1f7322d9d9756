package com.jalsalin.yunsdk.ocr;

import com.alibaba.fastjson.JSON;
import com.jalsalin.yunsdk.JalsalinNetYunSDKClient;
import com.jalsalin.yunsdk.ocr.entity.BankCardResult;
import com.jalsalin.yunsdk.ocr.entity.BaseResult;
import com.jalsalin.yunsdk.ocr.entity.BusinessLicenseResult;
import com.jalsalin.yunsdk.ocr.entity.DriverLicenseBack;
import com.jalsalin.yunsdk.ocr.entity.DriverLicenseFace;
import com.jalsalin.yunsdk.ocr.entity.DriverLicenseResult;
import com.jalsalin.yunsdk.ocr.entity.FaceResult;
import com.jalsalin.yunsdk.ocr.entity.GeneralTextResult;
import com.jalsalin.yunsdk.ocr.entity.IdCardResult;
import com.jalsalin.yunsdk.ocr.entity.PlateNumberResult;
import com.jalsalin.yunsdk.ocr.entity.VehicleLicenseBack;
import com.jalsalin.yunsdk.ocr.entity.VehicleLicenseFace;
import com.jalsalin.yunsdk.ocr.entity.VehicleLicenseResult;
import com.jalsalin.yunsdk.ocr.entity.VinResult;

import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AliYunOcrTest extends StandInTestBase {
    private final IOcr ocr = JalsalinNetYunSDKClient.CreatAliYunOcrClient("ak", "sk", APP_CODE);

    private static void assertSucceeded(BaseResult result) {
        assertTrue(result.getError_msg(), result.isSuccess());
        assertEquals("200", result.getError_code());
    }

    @Test
    public void idCardFace() {
        IdCardResult result = ocr.RequestIdCard(picture("face", JSON.parseObject("{\"name\":\"张三\",\"num\":\"110101199001011234\","
                + "\"nationality\":\"汉\",\"sex\":\"男\",\"birth\":\"19900101\",\"address\":\"北京市东城区\"}")));
        assertSucceeded(result);
        FaceResult face = result.getFaceResult();
        assertEquals(Arrays.asList("张三", "110101199001011234", "汉", "男", "19900101", "北京市东城区"),
                Arrays.asList(face.getName(), face.getNumber(), face.getEthnicity(), face.getSex(), face.getBirth(), face.getAddress()));
        assertNull(result.getBackResult());
    }

    @Test
    public void idCardBack() {
        IdCardResult result = ocr.RequestIdCard(picture("back", keys("start_date", "end_date", "issue")));
        assertSucceeded(result);
        assertEquals("start_date", result.getBackResult().getStart_date());
        assertEquals("end_date", result.getBackResult().getEnd_date());
        assertEquals("issue", result.getBackResult().getIssue());
        assertNull(result.getFaceResult());
    }

    @Test
    public void vehicleLicenseFaceIsTheDefaultSide() {
        VehicleLicenseResult result = ocr.RequestVehicleLicense(picture(null, keys("addr", "engine_num", "issue_date", "model",
                "owner", "plate_num", "register_date", "use_character", "vehicle_type", "vin")));
        assertSucceeded(result);
        assertEquals("face", result.getResultType());
        VehicleLicenseFace face = result.getFaceResult();
        assertEquals(Arrays.asList("addr", "engine_num", "issue_date", "model", "owner", "plate_num", "register_date",
                "use_character", "vehicle_type", "vin"), Arrays.asList(face.getAddr(), face.getEngine_num(), face.getIssue_date(),
                face.getModel(), face.getOwner(), face.getPlate_num(), face.getRegister_date(), face.getUse_character(),
                face.getVehicle_type(), face.getVin()));
    }

    @Test
    public void vehicleLicenseBack() {
        VehicleLicenseResult result = ocr.RequestVehicleLicense(picture("back", keys("appproved_passenger_capacity", "approved_load",
                "file_no", "gross_mass", "inspection_record", "overall_dimension", "plate_num", "traction_mass", "unladen_mass")));
        assertSucceeded(result);
        VehicleLicenseBack back = result.getBackResult();
        assertEquals(Arrays.asList("appproved_passenger_capacity", "approved_load", "file_no", "gross_mass", "inspection_record",
                "overall_dimension", "plate_num", "traction_mass", "unladen_mass"), Arrays.asList(back.getAppproved_passenger_capacity(),
                back.getApproved_load(), back.getFile_no(), back.getGross_mass(), back.getInspection_record(),
                back.getOverall_dimension(), back.getPlate_num(), back.getTraction_mass(), back.getUnladen_mass()));
    }

    @Test
    public void driverLicenseFace() {
        DriverLicenseResult result = ocr.RequestDriverLicense(picture("face", keys("addr", "end_date", "name", "num", "sex",
                "start_date", "vehicle_type")));
        assertSucceeded(result);
        DriverLicenseFace face = result.getFaceResult();
        assertEquals(Arrays.asList("addr", "end_date", "name", "num", "sex", "start_date", "vehicle_type"), Arrays.asList(face.getAddr(),
                face.getEnd_date(), face.getName(), face.getNum(), face.getSex(), face.getStart_date(), face.getVehicle_type()));
    }

    @Test
    public void driverLicenseBack() {
        DriverLicenseResult result = ocr.RequestDriverLicense(picture("back", keys("name", "archive_no", "num")));
        assertSucceeded(result);
        DriverLicenseBack back = result.getBackResult();
        assertEquals(Arrays.asList("name", "archive_no", "num"), Arrays.asList(back.getName(), back.getArchive_no(), back.getNum()));
    }

    @Test
    public void businessLicenseFromUrl() {
        BusinessLicenseResult result = ocr.RequestBusinessLicense(pictureUrl(keys("address", "business", "captial", "establish_date",
                "name", "person", "reg_num", "valid_period")));
        assertSucceeded(result);
        assertEquals(Arrays.asList("address", "business", "captial", "establish_date", "name", "person", "reg_num", "valid_period"),
                Arrays.asList(result.getAddress(), result.getBusiness(), result.getCaptial(), result.getEstablish_date(),
                        result.getName(), result.getPerson(), result.getReg_num(), result.getValid_period()));
    }

    @Test
    public void bankCard() {
        BankCardResult result = ocr.RequestBankCard(picture(null, keys("bank_name", "card_num", "card_type", "valid_date")));
        assertSucceeded(result);
        assertEquals(Arrays.asList("bank_name", "card_num", "card_type", "valid_date"), Arrays.asList(result.getBank_name(),
                result.getCard_num(), result.getCard_type(), result.getValid_date()));
    }

    @Test
    public void plateNumberReadsTheFirstPlate() {
        PlateNumberResult result = ocr.RequestPlateNumber(picture(null,
                "{\"plates\":[{\"txt\":\"京A12345\",\"prob\":0.98},{\"txt\":\"沪B54321\",\"prob\":0.5}]}"));
        assertSucceeded(result);
        assertEquals("京A12345", result.getPlate_number());
        assertEquals("0.98", result.getConfidence());
    }

    @Test
    public void vin() {
        VinResult result = ocr.RequestVin(picture(null, "{\"vin\":\"LSVAU2180N2183294\"}"));
        assertSucceeded(result);
        assertEquals("LSVAU2180N2183294", result.getVin());
    }

    @Test
    public void generalTextKeepsTheWordsInOrder() {
        GeneralTextResult result = ocr.RequestGeneralText(picture(null, "{\"ret\":[{\"word\":\"第一行\",\"prob\":0.9},{\"word\":\"second\"}]}"));
        assertSucceeded(result);
        assertEquals(Arrays.asList("第一行", "second"), result.getWords());
    }

    @Test
    public void failuresAreReportedInTheResult() {
        IdCardResult wrongAppCode = JalsalinNetYunSDKClient.CreatAliYunOcrClient("ak", "sk", "wrong").RequestIdCard(picture("face", keys("name")));
        assertFalse(wrongAppCode.isSuccess());
        assertEquals("401", wrongAppCode.getError_code());
        assertTrue(wrongAppCode.getError_msg().startsWith("识别失败"));

        VinResult unreadable = ocr.RequestVin(picture(null, "not a picture"));
        assertFalse(unreadable.isSuccess());
        assertEquals("400", unreadable.getError_code());
        assertTrue(unreadable.getError_msg().startsWith("识别失败"));

        BusinessLicenseResult nullRequest = ocr.RequestBusinessLicense(null);
        assertFalse(nullRequest.isSuccess());
        assertEquals("400", nullRequest.getError_code());
        assertTrue(nullRequest.getError_msg().startsWith("发生错误"));
    }

    @Test
    public void unsupportedCallsFail() {
        for (BaseResult result : Arrays.asList(ocr.RequestVatInvoice(picture(null, "{}")), ocr.RequestWebImage(picture(null, "{}")),
                ocr.RequestAutoClassification(picture(null, "{}")))) {
            assertFalse(result.isSuccess());
            assertEquals("400", result.getError_code());
            assertEquals("该接口暂不支持", result.getError_msg());
        }
    }
}
