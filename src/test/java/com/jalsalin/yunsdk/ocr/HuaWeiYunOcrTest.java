/*
 * Runs the Huawei Cloud OCR client against the local OcrCloudStandIn that StandInTestBase starts.
 * Each test sends, as its picture, the JSON text the server should answer, and the server echoes
 * it back, so the test controls the reply exactly. Most tests build that reply with keys() and
 * check it with assertReadFromKeys, which proves that each result field was read from the expected
 * JSON key. The last test expects failures to come back inside the result object, with error_code
 * and error_msg set, rather than as exceptions.
 */
package com.jalsalin.yunsdk.ocr;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalsalin.yunsdk.JalsalinNetYunSDKClient;
import com.jalsalin.yunsdk.ocr.entity.AutoClassificationResult;
import com.jalsalin.yunsdk.ocr.entity.BankCardResult;
import com.jalsalin.yunsdk.ocr.entity.BusinessLicenseResult;
import com.jalsalin.yunsdk.ocr.entity.DriverLicenseResult;
import com.jalsalin.yunsdk.ocr.entity.GeneralTextResult;
import com.jalsalin.yunsdk.ocr.entity.IdCardResult;
import com.jalsalin.yunsdk.ocr.entity.PlateNumberResult;
import com.jalsalin.yunsdk.ocr.entity.VatInvoiceResult;
import com.jalsalin.yunsdk.ocr.entity.VehicleLicenseResult;
import com.jalsalin.yunsdk.ocr.entity.VinResult;
import com.jalsalin.yunsdk.ocr.entity.WebImageResult;

import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The IAM user's domain name differs from its user name, as it does for a sub-user. */
public class HuaWeiYunOcrTest extends StandInTestBase {
    private final IOcr ocr = JalsalinNetYunSDKClient.CreatHuaWeiOcrClient(USER_NAME, PASSWORD, DOMAIN_NAME, "cn-north-4");

    /**
     * Wraps a part under "result", the shape the success cases send; the unmapped case in
     * failuresAreReportedInTheResult deliberately leaves it out.
     */
    private static JSONObject answer(Object result) {
        return new JSONObject().fluentPut("result", result);
    }

    @Test
    public void idCardFrontIsTheDefaultSide() {
        // No side is given, yet the test expects resultType "front" and no back result.
        IdCardResult result = ocr.RequestIdCard(picture(null, JSON.parseObject("{\"result\":{\"name\":\"李四\",\"sex\":\"女\","
                + "\"ethnicity\":\"回\",\"birth\":\"1992-02-02\",\"address\":\"宁夏银川市\",\"number\":\"640104199202020021\"}}")));
        assertSucceeded(result);
        assertEquals("front", result.getResultType());
        assertEquals(Arrays.asList("李四", "女", "回", "1992-02-02", "宁夏银川市", "640104199202020021"), Arrays.asList(result.getFaceResult().getName(),
                result.getFaceResult().getSex(), result.getFaceResult().getEthnicity(), result.getFaceResult().getBirth(),
                result.getFaceResult().getAddress(), result.getFaceResult().getNumber()));
        assertNull(result.getBackResult());
    }

    @Test
    public void idCardBack() {
        // "start_date=valid_from" means the start_date field must hold the value of key
        // valid_from, so it should read "valid_from".
        String[] fields = {"start_date=valid_from", "end_date=valid_to", "issue"};
        IdCardResult result = ocr.RequestIdCard(picture("back", answer(keys(fields))));
        assertSucceeded(result);
        assertReadFromKeys(result.getBackResult(), fields);
    }

    @Test
    public void vehicleLicense() {
        // For example, owner is expected to read "name" and plate_num to read "number", which
        // catches a field wired to the wrong key.
        String[] fields = {"vin", "vehicle_type", "use_character", "register_date", "plate_num=number", "owner=name", "model",
                "issue_date", "engine_num=engine_no", "addr=address"};
        VehicleLicenseResult result = ocr.RequestVehicleLicense(picture("front", answer(keys(fields))));
        assertSucceeded(result);
        assertReadFromKeys(result.getFaceResult(), fields);
    }

    @Test
    public void driverLicense() {
        String[] fields = {"addr=address", "end_date=valid_to", "name", "num=number", "sex", "start_date=valid_from", "vehicle_type=class"};
        DriverLicenseResult result = ocr.RequestDriverLicense(picture(null, answer(keys(fields))));
        assertSucceeded(result);
        assertReadFromKeys(result.getFaceResult(), fields);
    }

    @Test
    public void businessLicenseFromUrl() {
        // The field name captial is kept as it stands; it must hold the value of
        // registered_capital.
        String[] fields = {"valid_period=business_term", "reg_num=registration_number", "person=legal_representative", "name",
                "establish_date=found_date", "captial=registered_capital", "business=business_scope", "address"};
        // The picture goes by URL, so the request carries url instead of imagebase64, and the
        // server downloads the answer from the pictures server.
        BusinessLicenseResult result = ocr.RequestBusinessLicense(pictureUrl(answer(keys(fields))));
        assertSucceeded(result);
        assertReadFromKeys(result, fields);
    }

    @Test
    public void bankCardJoinsIssueAndExpiry() {
        String[] fields = {"card_type=type", "card_num=card_number", "bank_name"};
        // issue_date and expiry_date are not checked as fields; the client is expected to join
        // them with a comma into valid_date.
        BankCardResult result = ocr.RequestBankCard(picture(null, answer(keys(fields).fluentPut("issue_date", "08/18")
                .fluentPut("expiry_date", "08/23"))));
        assertSucceeded(result);
        assertReadFromKeys(result, fields);
        assertEquals("08/18,08/23", result.getValid_date());
    }

    @Test
    public void plateNumber() {
        // Here "result" is an array, and confidence 0.99 arrives as a JSON number but is expected
        // as the string "0.99".
        PlateNumberResult result = ocr.RequestPlateNumber(picture(null, "{\"result\":[{\"plate_number\":\"粤B12345\",\"confidence\":0.99}]}"));
        assertSucceeded(result);
        assertEquals("粤B12345", result.getPlate_number());
        assertEquals("0.99", result.getConfidence());
    }

    @Test
    public void vin() {
        VinResult result = ocr.RequestVin(picture(null, answer(keys("vin"))));
        assertSucceeded(result);
        assertReadFromKeys(result, "vin");
    }

    @Test
    public void vatInvoice() {
        String[] fields = {"attribution", "buyer_address", "buyer_bank", "buyer_id", "buyer_name", "check_code", "code",
                "encryption_block", "issuer", "issue_date", "machine_number", "number", "print_number", "receiver", "remarks",
                "reviewer", "seller_address", "seller_bank", "seller_id", "seller_name", "serial_number", "subtotal_amount",
                "subtotal_tax"};
        String[] itemFields = {"name", "specification", "unit", "quantity", "unit_price", "license_plate_number", "vehicle_type",
                "start_date", "end_date", "amount", "tax_rate", "tax"};
        // item_list holds one item built from itemFields, and the two seal lists are plain string
        // arrays that must come back in the same order.
        VatInvoiceResult result = ocr.RequestVatInvoice(picture(null, answer(keys(fields).fluentPut("item_list", Arrays.asList(keys(itemFields)))
                .fluentPut("seller_seal", Arrays.asList("销售方章")).fluentPut("supervision_seal", Arrays.asList("监制章", "全国统一发票监制章")))));
        assertSucceeded(result);
        assertReadFromKeys(result, fields);
        assertEquals(1, result.getItem_list().size());
        assertReadFromKeys(result.getItem_list().get(0), itemFields);
        assertEquals(Arrays.asList("销售方章"), result.getSeller_seal());
        assertEquals(Arrays.asList("监制章", "全国统一发票监制章"), result.getSupervision_seal());
    }

    @Test
    public void webImage() {
        // The confidences are compared as floats (0.95f, 0.5f), so the result's getConfidence must
        // give Float values.
        WebImageResult result = ocr.RequestWebImage(picture(null, "{\"result\":{\"words_block_count\":2,\"words_block_list\":"
                + "[{\"words\":\"网络图片\",\"confidence\":0.95},{\"words\":\"text\",\"confidence\":0.5}]}}"));
        assertSucceeded(result);
        assertEquals(Integer.valueOf(2), result.getWords_block_count());
        assertEquals(Arrays.asList("网络图片", "text"), Arrays.asList(result.getWords_block_list().get(0).getWords(),
                result.getWords_block_list().get(1).getWords()));
        assertEquals(Arrays.asList(0.95f, 0.5f), Arrays.asList(result.getWords_block_list().get(0).getConfidence(),
                result.getWords_block_list().get(1).getConfidence()));
    }

    @Test
    public void autoClassificationKeepsTheRawAnswer() {
        // The expected result is the whole reply text, "result" wrapper included, compared
        // character for character.
        String answer = "{\"result\":[{\"type\":\"id_card\",\"content\":{\"name\":\"王五\"}}]}";
        AutoClassificationResult result = ocr.RequestAutoClassification(picture(null, answer));
        assertSucceeded(result);
        assertEquals(answer, result.getResult());
    }

    @Test
    public void generalText() {
        // getWords is expected to flatten the words of each block into one list, in block order.
        GeneralTextResult result = ocr.RequestGeneralText(picture(null, "{\"result\":{\"words_block_count\":2,\"words_block_list\":"
                + "[{\"words\":\"通用文字\"},{\"words\":\"general\"}]}}"));
        assertSucceeded(result);
        assertEquals(Arrays.asList("通用文字", "general"), result.getWords());
    }

    @Test
    public void failuresAreReportedInTheResult() {
        // A null request must not throw: it gives 400 with "参数错误", and resultType still defaults
        // to "front".
        IdCardResult nullRequest = ocr.RequestIdCard(null);
        assertFalse(nullRequest.isSuccess());
        assertEquals(Arrays.asList("400", "参数错误", "front"), Arrays.asList(nullRequest.getError_code(), nullRequest.getError_msg(),
                nullRequest.getResultType()));

        VinResult wrongPassword = JalsalinNetYunSDKClient.CreatHuaWeiOcrClient(USER_NAME, "wrong", DOMAIN_NAME, "cn-north-4")
                .RequestVin(picture(null, answer(keys("vin"))));
        assertFalse(wrongPassword.isSuccess());
        assertEquals("401", wrongPassword.getError_code());
        assertTrue(wrongPassword.getError_msg().startsWith("识别失败"));

        // The server answers 200, but this reply has no "result" key, so the client is expected to
        // report 400 with a message starting "发生错误".
        IdCardResult unmapped = ocr.RequestIdCard(picture("front", keys("name")));
        assertFalse(unmapped.isSuccess());
        assertEquals("400", unmapped.getError_code());
        assertTrue(unmapped.getError_msg().startsWith("发生错误"));
    }
}
