/*
 * Wraps a cloud OCR service behind the IOcr interface, with one public method per document type.
 * Every method follows the same path: reject a null request with code "400", choose an endpoint
 * path and an option object, and send them through getHttpResponse. That helper builds a new
 * HWOcrClientToken from the four credential fields on each call and sends either the base64 image
 * or the URL. A non-200 status puts the raw response body into the error message. A 200 body is
 * parsed by getJsonObject, and fields under "result" are copied into the entity. Any exception
 * ends as error code "400" with the exception's message.
 */
package com.jalsalin.yunsdk.ocr;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalsalin.yunsdk.ocr.entity.AutoClassificationResult;
import com.jalsalin.yunsdk.ocr.entity.BackResult;
import com.jalsalin.yunsdk.ocr.entity.BankCardResult;
import com.jalsalin.yunsdk.ocr.entity.BaseRequest;
import com.jalsalin.yunsdk.ocr.entity.BaseRequestHaseSide;
import com.jalsalin.yunsdk.ocr.entity.BusinessLicenseResult;
import com.jalsalin.yunsdk.ocr.entity.DriverLicenseBack;
import com.jalsalin.yunsdk.ocr.entity.DriverLicenseFace;
import com.jalsalin.yunsdk.ocr.entity.DriverLicenseResult;
import com.jalsalin.yunsdk.ocr.entity.FaceResult;
import com.jalsalin.yunsdk.ocr.entity.GeneralTextResult;
import com.jalsalin.yunsdk.ocr.entity.IdCardResult;
import com.jalsalin.yunsdk.ocr.entity.Item_List;
import com.jalsalin.yunsdk.ocr.entity.PlateNumberResult;
import com.jalsalin.yunsdk.ocr.entity.VatInvoiceResult;
import com.jalsalin.yunsdk.ocr.entity.VehicleLicenseBack;
import com.jalsalin.yunsdk.ocr.entity.VehicleLicenseFace;
import com.jalsalin.yunsdk.ocr.entity.VehicleLicenseResult;
import com.jalsalin.yunsdk.ocr.entity.VinResult;
import com.jalsalin.yunsdk.ocr.entity.WebImageResult;
import com.jalsalin.yunsdk.ocr.entity.Words_Block_List;
import com.jalsalin.yunsdk.ocr.huaweiyun.HWOcrClientToken;

import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;

public class HuaWeiYunOcr implements IOcr{


    /**
     * These three credential fields and the region are written only by the constructor and read on
     * every request by getHttpResponse, so one instance always talks to one account and region.
     */
    private String domainName = "";

    private String userName = "";

    private String passWord = "";

    /**
     * The constructor always overwrites this default, even with null, so "cn-north-4" is never
     * used through that constructor.
     */
    private String regionName = "cn-north-4";

    /**
     * Parameters arrive as user, password, domain, region, but getHttpResponse passes them to
     * HWOcrClientToken as domain, user, password, region; keep both orders in mind when changing
     * either signature.
     */
    public HuaWeiYunOcr(String userName,String passWord,String domainName,String regionName)
    {
        this.domainName = domainName;
        this.userName = userName;
        this.passWord = passWord;
        this.regionName = regionName;
    }


    @Override
    public IdCardResult RequestIdCard(BaseRequestHaseSide Request)
    {
        IdCardResult Result = new IdCardResult();

        // Set before the null check, so even a rejected request reports "front". A blank side also
        // becomes "front". Only the exact, case-sensitive value "back" selects back-side parsing
        // below, so "Back" is parsed as a front side.
        Result.setResultType(Request == null || StringUtils.isBlank(Request.getSide()) ? "front" : Request.getSide());


        if(Request == null)
        {
            Result.setError_code("400");
            Result.setError_msg("参数错误");
            return Result;
        }

        String api = "/v1.0/ocr/id-card";

        JSONObject option = new JSONObject();

        // The side is sent only when it is non-blank; otherwise no "side" option is sent, and the
        // local result assumes the front.
        if(!StringUtils.isBlank(Request.getSide()))
            option.put("side", Request.getSide());

        try {
            HttpResponse response = getHttpResponse(api,option,Request.getImagebase64(),Request.getUrl());

            // The HTTP status is stored as text, so a successful call ends with error_code "200".
            // The catch block replaces it with "400" if any later step throws.
            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));

            if(response.getStatusLine().getStatusCode() != 200)
            {
                // This reads the response body as UTF-8 and appends it after the prefix, which
                // consumes the body stream; the method returns before any parsing is attempted.
                Result.setError_msg("识别失败：" + IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }


            // The body is read here for the first time, so getJsonObject must be the only read of
            // this response's content.
            JSONObject responseObject = getJsonObject(response);

            // If the body has no "result" object, resultObj is null and the first getString below
            // throws a NullPointerException. The catch block turns it into code "400".
            JSONObject resultObj = responseObject.getJSONObject("result");

            if(Result.getResultType().equals("back"))
            {
                // The back side takes only three fields: "valid_from" and "valid_to" go to the
                // start and end dates, and "issue" is copied as is.
                BackResult backResult = new BackResult();

                backResult.setStart_date(resultObj.getString("valid_from"));
                backResult.setIssue(resultObj.getString("issue"));
                backResult.setEnd_date(resultObj.getString("valid_to"));

                Result.setBackResult(backResult);

            }
            else
            {
                FaceResult faceResult = new FaceResult();

                faceResult.setSex(resultObj.getString("sex"));
                faceResult.setNumber(resultObj.getString("number"));
                faceResult.setName(resultObj.getString("name"));
                faceResult.setEthnicity(resultObj.getString("ethnicity"));
                faceResult.setBirth(resultObj.getString("birth"));
                faceResult.setAddress(resultObj.getString("address"));

                Result.setFaceResult(faceResult);
            }
            // Success is set only after every field copy has finished without an exception.
            Result.setSuccess(true);
        }
        catch (Exception ex)
        {
            // This also catches network, token and parse failures from getHttpResponse and
            // getJsonObject, so a caller cannot tell a bad image from a transport error by code
            // alone; only the message differs.
            Result.setError_code("400");
            Result.setError_msg("发生错误：" + ex.getMessage());
        }

        return Result;
    }

    /**
     * Reads the whole entity as UTF-8 and parses it with fastjson. The stream is consumed, so call
     * this at most once per response and never after the error-message read.
     */
    private JSONObject getJsonObject(HttpResponse response) throws IOException {
        String content = IOUtils.toString(response.getEntity().getContent(),"utf-8");

        return JSON.parseObject(content);
    }


    @Override
    public VehicleLicenseResult RequestVehicleLicense(BaseRequestHaseSide Request)
    {
        VehicleLicenseResult Result = new VehicleLicenseResult();

        // Same side handling as the ID card method: a null or blank side gives "front", and only
        // exact "back" switches parsing.
        Result.setResultType(Request == null || StringUtils.isBlank(Request.getSide()) ? "front" : Request.getSide());


        if(Request == null)
        {
            Result.setError_code("400");
            Result.setError_msg("参数错误");
            return Result;
        }

        String api = "/v1.0/ocr/vehicle-license";

        JSONObject option = new JSONObject();

        if(!StringUtils.isBlank(Request.getSide()))
            option.put("side", Request.getSide());

        try {
            HttpResponse response = getHttpResponse(api,option,Request.getImagebase64(),Request.getUrl());

            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));

            if(response.getStatusLine().getStatusCode() != 200)
            {
                Result.setError_msg("识别失败：" + IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }


            JSONObject responseObject = getJsonObject(response);

            JSONObject resultObj = responseObject.getJSONObject("result");

            // On both sides the service field "number" is the plate number, so it fills plate_num
            // on either entity.
            if(Result.getResultType().equals("back"))
            {
                VehicleLicenseBack vehicleLicenseBack = new VehicleLicenseBack();

                vehicleLicenseBack.setUnladen_mass(resultObj.getString("unladen_mass"));
                vehicleLicenseBack.setTraction_mass(resultObj.getString("traction_mass"));
                vehicleLicenseBack.setPlate_num(resultObj.getString("number"));
                // The service key "dimension" is renamed to overall_dimension, and
                // "approved_passengers" feeds the passenger capacity setter below.
                vehicleLicenseBack.setOverall_dimension(resultObj.getString("dimension"));
                vehicleLicenseBack.setInspection_record(resultObj.getString("inspection_record"));
                vehicleLicenseBack.setGross_mass(resultObj.getString("gross_mass"));
                vehicleLicenseBack.setFile_no(resultObj.getString("file_no"));
                vehicleLicenseBack.setApproved_load(resultObj.getString("approved_load"));
                vehicleLicenseBack.setAppproved_passenger_capacity(resultObj.getString("approved_passengers"));

                Result.setBackResult(vehicleLicenseBack);
            }
            else
            {
                VehicleLicenseFace vehicleLicenseFace = new VehicleLicenseFace();

                vehicleLicenseFace.setVin(resultObj.getString("vin"));
                vehicleLicenseFace.setVehicle_type(resultObj.getString("vehicle_type"));
                vehicleLicenseFace.setUse_character(resultObj.getString("use_character"));
                vehicleLicenseFace.setRegister_date(resultObj.getString("register_date"));
                vehicleLicenseFace.setPlate_num(resultObj.getString("number"));
                // The service field "name" becomes the owner, and "engine_no" becomes the engine
                // number.
                vehicleLicenseFace.setOwner(resultObj.getString("name"));
                vehicleLicenseFace.setModel(resultObj.getString("model"));
                vehicleLicenseFace.setIssue_date(resultObj.getString("issue_date"));
                vehicleLicenseFace.setEngine_num(resultObj.getString("engine_no"));
                vehicleLicenseFace.setAddr(resultObj.getString("address"));

                Result.setFaceResult(vehicleLicenseFace);
            }
            Result.setSuccess(true);
        }
        catch (Exception ex)
        {
            Result.setError_code("400");
            Result.setError_msg("发生错误：" + ex.getMessage());
        }

        return Result;
    }

    @Override
    public DriverLicenseResult RequestDriverLicense(BaseRequestHaseSide Request)
    {
        DriverLicenseResult Result = new DriverLicenseResult();

        // Same side defaulting as the other two-sided methods: a null or blank side gives "front",
        // and only exact "back" is parsed as the back.
        Result.setResultType(Request == null || StringUtils.isBlank(Request.getSide()) ? "front" : Request.getSide());


        if(Request == null)
        {
            Result.setError_code("400");
            Result.setError_msg("参数错误");
            return Result;
        }

        String api = "/v1.0/ocr/driver-license";

        JSONObject option = new JSONObject();

        if(!StringUtils.isBlank(Request.getSide()))
            option.put("side", Request.getSide());

        try {
            HttpResponse response = getHttpResponse(api,option,Request.getImagebase64(),Request.getUrl());

            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));

            if(response.getStatusLine().getStatusCode() != 200)
            {
                Result.setError_msg("识别失败：" + IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }


            JSONObject responseObject = getJsonObject(response);

            JSONObject resultObj = responseObject.getJSONObject("result");

            if(Result.getResultType().equals("back"))
            {
                DriverLicenseBack driverLicenseBack = new DriverLicenseBack();

                driverLicenseBack.setName(resultObj.getString("name"));
                // The back side's "file_number" becomes the archive number, and "number" is stored
                // as num.
                driverLicenseBack.setArchive_no(resultObj.getString("file_number"));
                driverLicenseBack.setNum(resultObj.getString("number"));

                Result.setBackResult(driverLicenseBack);
            }
            else
            {
                DriverLicenseFace driverLicenseFace = new DriverLicenseFace();

                driverLicenseFace.setAddr(resultObj.getString("address"));
                driverLicenseFace.setEnd_date(resultObj.getString("valid_to"));
                driverLicenseFace.setName(resultObj.getString("name"));
                driverLicenseFace.setNum(resultObj.getString("number"));
                driverLicenseFace.setSex(resultObj.getString("sex"));
                driverLicenseFace.setStart_date(resultObj.getString("valid_from"));
                // The service field "class" holds the permitted vehicle class and is stored as
                // vehicle_type.
                driverLicenseFace.setVehicle_type(resultObj.getString("class"));

                Result.setFaceResult(driverLicenseFace);
            }
            Result.setSuccess(true);
        }
        catch (Exception ex)
        {
            Result.setError_code("400");
            Result.setError_msg("发生错误：" + ex.getMessage());
        }

        return Result;
    }


    // Sends the base64 image if present, otherwise the image url
    private HttpResponse getHttpResponse(String api, JSONObject option, String imagebase64,String url) throws IOException {
        // A blank base64 string falls back to the URL. If both are blank, the URL value is passed
        // on unchanged, possibly null. Both kinds of input go to the same RequestOcrServiceBase64
        // call.
        String img = StringUtils.isBlank(imagebase64) ?  url : imagebase64;

        // A fresh client is built on every request, so nothing obtained by one call is kept by
        // this class for the next.
        return new HWOcrClientToken(domainName, userName, passWord, regionName).RequestOcrServiceBase64(api,img,option);
    }

    @Override
    public BusinessLicenseResult RequestBusinessLicense(BaseRequest Request)
    {
        BusinessLicenseResult Result = new BusinessLicenseResult();

        if(Request == null)
        {
            Result.setError_code("400");
            Result.setError_msg("参数错误");
            return Result;
        }

        String api = "/v1.0/ocr/business-license";

        // This endpoint sends an empty option object, so only the image or URL identifies the
        // request.
        JSONObject option = new JSONObject();

        try {
            HttpResponse response = getHttpResponse(api,option,Request.getImagebase64(),Request.getUrl());

            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));

            if(response.getStatusLine().getStatusCode() != 200)
            {
                Result.setError_msg("识别失败：" + IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }


            JSONObject responseObject = getJsonObject(response);

            JSONObject resultObj = responseObject.getJSONObject("result");

            // "business_term" maps to valid_period, "found_date" to establish_date and
            // "legal_representative" to person; missing keys leave null in the entity.
            Result.setValid_period(resultObj.getString("business_term"));
            Result.setReg_num(resultObj.getString("registration_number"));
            Result.setPerson(resultObj.getString("legal_representative"));
            Result.setName(resultObj.getString("name"));
            Result.setEstablish_date(resultObj.getString("found_date"));
            Result.setCaptial(resultObj.getString("registered_capital"));
            Result.setBusiness(resultObj.getString("business_scope"));
            Result.setAddress(resultObj.getString("address"));

            Result.setSuccess(true);
        }
        catch (Exception ex)
        {
            Result.setError_code("400");
            Result.setError_msg("发生错误：" + ex.getMessage());
        }

        return Result;
    }

    @Override
    public BankCardResult RequestBankCard(BaseRequest Request)
    {
        BankCardResult Result = new BankCardResult();

        if(Request == null)
        {
            Result.setError_code("400");
            Result.setError_msg("参数错误");
            return Result;
        }

        String api = "/v1.0/ocr/bankcard";

        JSONObject option = new JSONObject();

        try {
            HttpResponse response = getHttpResponse(api,option,Request.getImagebase64(),Request.getUrl());

            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));

            if(response.getStatusLine().getStatusCode() != 200)
            {
                Result.setError_msg("识别失败：" + IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }


            JSONObject responseObject = getJsonObject(response);

            JSONObject resultObj = responseObject.getJSONObject("result");

            // Joins the two dates with a comma. fastjson returns null for a missing key, and
            // string concatenation turns that into text: an issue date "A" with no expiry gives
            // "A,null".
            Result.setValid_date(resultObj.getString("issue_date") + "," + resultObj.getString("expiry_date"));
            Result.setCard_type(resultObj.getString("type"));
            Result.setCard_num(resultObj.getString("card_number"));
            Result.setBank_name(resultObj.getString("bank_name"));

            Result.setSuccess(true);
        }
        catch (Exception ex)
        {
            Result.setError_code("400");
            Result.setError_msg("发生错误：" + ex.getMessage());
        }

        return Result;
    }

    @Override
    public PlateNumberResult RequestPlateNumber(BaseRequest Request)
    {
        PlateNumberResult Result = new PlateNumberResult();

        if(Request == null)
        {
            Result.setError_code("400");
            Result.setError_msg("参数错误");
            return Result;
        }

        String api = "/v1.0/ocr/license-plate";

        JSONObject option = new JSONObject();

        try {
            HttpResponse response = getHttpResponse(api,option,Request.getImagebase64(),Request.getUrl());

            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));

            if(response.getStatusLine().getStatusCode() != 200)
            {
                Result.setError_msg("识别失败：" + IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }


            JSONObject responseObject = getJsonObject(response);

            // Here "result" is an array, not an object. Only element 0 is read, so any further
            // plates are ignored. An empty array makes getJSONObject(0) throw, which the catch
            // reports as "400".
            JSONArray jsonArray = responseObject.getJSONArray("result");

            Result.setConfidence(jsonArray.getJSONObject(0).getString("confidence"));
            Result.setPlate_number(jsonArray.getJSONObject(0).getString("plate_number"));

            Result.setSuccess(true);
        }
        catch (Exception ex)
        {
            Result.setError_code("400");
            Result.setError_msg("发生错误：" + ex.getMessage());
        }

        return Result;
    }


    @Override
    public VinResult RequestVin(BaseRequest Request)
    {
        VinResult Result = new VinResult();

        if(Request == null)
        {
            Result.setError_code("400");
            Result.setError_msg("参数错误");
            return Result;
        }

        String api = "/v1.0/ocr/vin";

        JSONObject option = new JSONObject();

        try {
            HttpResponse response = getHttpResponse(api,option,Request.getImagebase64(),Request.getUrl());

            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));

            if(response.getStatusLine().getStatusCode() != 200)
            {
                Result.setError_msg("识别失败：" + IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }


            JSONObject responseObject = getJsonObject(response);

            // Only the "vin" string is taken from the result object; a missing "result" fails as a
            // NullPointerException caught below.
            JSONObject resultObj = responseObject.getJSONObject("result");

            Result.setVin(resultObj.getString("vin"));
            Result.setSuccess(true);
        }
        catch (Exception ex)
        {
            Result.setError_code("400");
            Result.setError_msg("发生错误：" + ex.getMessage());
        }

        return Result;
    }

    @Override
    public VatInvoiceResult RequestVatInvoice(BaseRequest Request)
    {

        VatInvoiceResult Result = new VatInvoiceResult();

        if(Request == null)
        {
            Result.setError_code("400");
            Result.setError_msg("参数错误");
            return Result;
        }

        String api = "/v1.0/ocr/vat-invoice";

        JSONObject option = new JSONObject();
        // Requests advanced mode. It is the only option this class sends besides "side".
        option.put("advanced_mode",true);

        try {
            HttpResponse response = getHttpResponse(api,option,Request.getImagebase64(),Request.getUrl());

            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));

            if(response.getStatusLine().getStatusCode() != 200)
            {
                Result.setError_msg("识别失败：" + IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }


            JSONObject responseObject = getJsonObject(response);

            JSONObject resultObj = responseObject.getJSONObject("result");


            // Scalar fields are copied first. If a later array step throws, the entity keeps these
            // values but success stays unset and the code becomes "400".
            Result.setAttribution(resultObj.getString("attribution"));
            Result.setBuyer_address(resultObj.getString("buyer_address"));
            Result.setBuyer_bank(resultObj.getString("buyer_bank"));
            Result.setBuyer_id(resultObj.getString("buyer_id"));
            Result.setBuyer_name(resultObj.getString("buyer_name"));
            Result.setCheck_code(resultObj.getString("check_code"));
            Result.setCode(resultObj.getString("code"));
            Result.setEncryption_block(resultObj.getString("encryption_block"));
            Result.setIssuer(resultObj.getString("issuer"));
            Result.setIssue_date(resultObj.getString("issue_date"));
            Result.setMachine_number(resultObj.getString("machine_number"));
            Result.setNumber(resultObj.getString("number"));
            Result.setPrint_number(resultObj.getString("print_number"));
            Result.setReceiver(resultObj.getString("receiver"));
            Result.setRemarks(resultObj.getString("remarks"));
            Result.setReviewer(resultObj.getString("reviewer"));
            Result.setSeller_address(resultObj.getString("seller_address"));
            Result.setSeller_bank(resultObj.getString("seller_bank"));
            Result.setSeller_id(resultObj.getString("seller_id"));
            Result.setSeller_name(resultObj.getString("seller_name"));
            Result.setSerial_number(resultObj.getString("serial_number"));
            Result.setSubtotal_amount(resultObj.getString("subtotal_amount"));
            Result.setSubtotal_tax(resultObj.getString("subtotal_tax"));

            // A missing "item_list" gives null, and the for-each then throws. An element that is
            // not a JSON object fails the cast. Both abort the whole call through the catch.
            JSONArray itemArray = resultObj.getJSONArray("item_list");

            for (Object object : itemArray) {
                JSONObject jsonItem = (JSONObject)object;

                // Every item field is copied as a string, including quantity, price, amount and
                // tax rate, so no number parsing can fail here.
                Item_List item_list = new Item_List();
                item_list.setName(jsonItem.getString("name"));
                item_list.setSpecification(jsonItem.getString("specification"));
                item_list.setUnit(jsonItem.getString("unit"));
                item_list.setQuantity(jsonItem.getString("quantity"));
                item_list.setUnit_price(jsonItem.getString("unit_price"));
                item_list.setLicense_plate_number(jsonItem.getString("license_plate_number"));
                item_list.setVehicle_type(jsonItem.getString("vehicle_type"));
                item_list.setStart_date(jsonItem.getString("start_date"));
                item_list.setEnd_date(jsonItem.getString("end_date"));
                item_list.setAmount(jsonItem.getString("amount"));
                item_list.setTax_rate(jsonItem.getString("tax_rate"));
                item_list.setTax(jsonItem.getString("tax"));
                // Items are appended in service order to the list returned by getItem_list.
                Result.getItem_list().add(item_list);
            }

            // Each seal element is turned into text with toString whatever its JSON type. A
            // missing "seller_seal" or "supervision_seal" array throws, just like a missing item
            // list.
            JSONArray sellerSealArray = resultObj.getJSONArray("seller_seal");
            for(Object object : sellerSealArray)
                Result.getSeller_seal().add(object.toString());

            JSONArray supervisionSealArray = resultObj.getJSONArray("supervision_seal");
            for(Object object : supervisionSealArray)
                Result.getSupervision_seal().add(object.toString());

            Result.setSuccess(true);
        }
        catch (Exception ex)
        {
            Result.setError_code("400");
            Result.setError_msg("发生错误：" + ex.getMessage());
        }

        return Result;
    }

    @Override
    public WebImageResult RequestWebImage(BaseRequest Request)
    {
        WebImageResult Result = new WebImageResult();

        if(Request == null)
        {
            Result.setError_code("400");
            Result.setError_msg("参数错误");
            return Result;
        }

        String api = "/v1.0/ocr/web-image";

        JSONObject option = new JSONObject();

        try {
            HttpResponse response = getHttpResponse(api,option,Request.getImagebase64(),Request.getUrl());

            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));

            if(response.getStatusLine().getStatusCode() != 200)
            {
                Result.setError_msg("识别失败：" + IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }


            JSONObject responseObject = getJsonObject(response);

            JSONObject resultObj = responseObject.getJSONObject("result");

            // The count is read as a string and parsed. A numeric 3 becomes "3", then 3; a missing
            // key gives null, and Integer.valueOf then throws NumberFormatException, caught as
            // "400".
            Result.setWords_block_count(Integer.valueOf(resultObj.getString("words_block_count")));

            // The count is stored as sent and is not checked against the actual size of
            // words_block_list.
            JSONArray jsonArray = resultObj.getJSONArray("words_block_list");

            for (Object obj : jsonArray) {
                JSONObject jsonItem = (JSONObject)obj;

                Words_Block_List words_Block_List = new Words_Block_List();
                // The confidence goes through its string form: 0.98 becomes "0.98", then 0.98f. A
                // missing confidence makes Float.valueOf(null) throw, which aborts the whole call.
                words_Block_List.setConfidence(Float.valueOf(jsonItem.getString("confidence")));
                words_Block_List.setWords(jsonItem.getString("words"));

                Result.getWords_block_list().add(words_Block_List);
            }
            Result.setSuccess(true);
        }
        catch (Exception ex)
        {
            Result.setError_code("400");
            Result.setError_msg("发生错误：" + ex.getMessage());
        }

        return Result;
    }


    @Override
    public AutoClassificationResult RequestAutoClassification(BaseRequest Request)
    {
        AutoClassificationResult Result = new AutoClassificationResult();

        if(Request == null)
        {
            Result.setError_code("400");
            Result.setError_msg("参数错误");
            return Result;
        }

        String api = "/v1.0/ocr/auto-classification";

        JSONObject option = new JSONObject();

        try {
            HttpResponse response = getHttpResponse(api,option,Request.getImagebase64(),Request.getUrl());

            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));

            if(response.getStatusLine().getStatusCode() != 200)
            {
                Result.setError_msg("识别失败：" + IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }

            // The body is not parsed here; the entire JSON text, "result" wrapper included, is
            // handed to the caller as a string. The body is read once, after the status check.
            String content = IOUtils.toString(response.getEntity().getContent(),"utf-8");

            Result.setResult(content);
            Result.setSuccess(true);
        }
        catch (Exception ex)
        {
            Result.setError_code("400");
            Result.setError_msg("发生错误：" + ex.getMessage());
        }

        return Result;
    }

    @Override
    public GeneralTextResult RequestGeneralText(BaseRequest Request)
    {
        GeneralTextResult Result = new GeneralTextResult();

        if(Request == null)
        {
            Result.setError_code("400");
            Result.setError_msg("参数错误");
            return Result;
        }

        String api = "/v1.0/ocr/general-text";

        JSONObject option = new JSONObject();

        try {
            HttpResponse response = getHttpResponse(api,option,Request.getImagebase64(),Request.getUrl());

            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));

            if(response.getStatusLine().getStatusCode() != 200)
            {
                Result.setError_msg("识别失败：" + IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }


            JSONObject responseObject = getJsonObject(response);

            JSONObject resultObj = responseObject.getJSONObject("result");


            // Only each block's "words" text is kept, in service order; other block fields such as
            // confidence are dropped.
            JSONArray jsonArray = resultObj.getJSONArray("words_block_list");

            for (Object obj : jsonArray) {
                JSONObject jsonItem = (JSONObject)obj;

                Result.getWords().add(jsonItem.getString("words"));
            }
            Result.setSuccess(true);
        }
        catch (Exception ex)
        {
            Result.setError_code("400");
            Result.setError_msg("发生错误：" + ex.getMessage());
        }

        return Result;
    }
}
