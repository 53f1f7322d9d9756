/*
 * Implements IOcr by posting a JSON body through a fresh AliYunOcrClient to a separate Alibaba
 * Cloud host per document type, then copying fields from the JSON reply into the matching result
 * entity. Every supported method builds the body from the request's URL, or else its base64 image,
 * and records the HTTP status as the error code. A non-200 status returns the raw body as the
 * message. Otherwise the reply goes through getJsonObject and the fields are copied. Any exception
 * becomes code 400, and three methods return a fixed not-supported result without calling out.
 */
package com.jalsalin.yunsdk.ocr;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalsalin.yunsdk.ocr.aliyun.AliYunOcrClient;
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
import com.jalsalin.yunsdk.ocr.entity.PlateNumberResult;
import com.jalsalin.yunsdk.ocr.entity.VatInvoiceResult;
import com.jalsalin.yunsdk.ocr.entity.VehicleLicenseBack;
import com.jalsalin.yunsdk.ocr.entity.VehicleLicenseFace;
import com.jalsalin.yunsdk.ocr.entity.VehicleLicenseResult;
import com.jalsalin.yunsdk.ocr.entity.VinResult;
import com.jalsalin.yunsdk.ocr.entity.WebImageResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;

/**
 * Holds only the values given at construction and creates a new AliYunOcrClient inside each
 * method, so no per-request state is kept between calls.
 */
public class AliYunOcr implements IOcr {
    private String ak;

    private String sk;
    /**
     * App code handed to every RequestData call below; it is the only stored field these methods
     * pass on.
     */
    private String appCode;

    /**
     * Stores the three values as given, without checking them for null or blank.
     */
    public AliYunOcr(String ak,String sk,String appCode)
    {
        this.ak=ak;
        this.sk=sk;
        this.appCode=appCode;

    }

    /***
     * 身份证信息识别
     * @param Request 请求实体
     */
    @Override
    public IdCardResult RequestIdCard(BaseRequestHaseSide Request)
    {
        IdCardResult Result=new IdCardResult();
        // A blank or missing side defaults to face. This runs before the try block, so a null
        // Request throws NullPointerException to the caller instead of becoming a 400 result.
        Result.setResultType(StringUtils.isBlank(Request.getSide())?"face":Request.getSide());
        try {
            // The same face default is repeated here so the side sent to the service and the side
            // used for parsing agree, e.g. side back gives {"side": "back"}.
            String config = "{\"side\": \"" +(StringUtils.isBlank(Request.getSide())?"face":Request.getSide())+"\"}";
            String bodys = "";
            // A non-blank URL takes precedence; imagebase64 is sent in the image field only when
            // the URL is blank.
            if (!StringUtils.isBlank(Request.getUrl())) {
                bodys = "{\"image\":\"" + Request.getUrl() + "\",\"configure\":" + config + "}";
            } else {
                bodys = "{\"image\":\"" + Request.getImagebase64() + "\",\"configure\":" + config + "}";
            }
            AliYunOcrClient aliYunOcrClient = new AliYunOcrClient();
            // Each document type has its own host and path, so switching an endpoint means editing
            // only this call.
            HttpResponse response= aliYunOcrClient.RequestData("https://dm-51.data.aliyun.com","/rest/160601/ocr/ocr_idcard.json","POST",appCode,bodys);
            // The status is stored as the error code even on success, so a successful result
            // carries code 200.
            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));
            // On a non-200 status the raw response body becomes the error message and success
            // stays unset. The body is read here, so getJsonObject is never reached on this path.
            if(response.getStatusLine().getStatusCode()!=200)
            {
                Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));
                Result.setError_msg("识别失败："+ IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }
            // getString returns null for keys the reply lacks, so absent fields end up null
            // without failing. A body that cannot be parsed throws and ends in the catch as code
            // 400.
            JSONObject responseObject=getJsonObject(response);
            // Only the exact lowercase value back selects the back-side fields; any other side,
            // e.g. front, is parsed as the face side.
            if(Result.getResultType().equals("back")) {
                BackResult backResult = new BackResult();
                backResult.setEnd_date(responseObject.getString("end_date"));
                backResult.setIssue(responseObject.getString("issue"));
                backResult.setStart_date(responseObject.getString("start_date"));
                Result.setBackResult(backResult);
            }
            else {
                FaceResult faceResult = new FaceResult();
                faceResult.setAddress(responseObject.getString("address"));
                faceResult.setBirth(responseObject.getString("birth"));
                // The reply key nationality fills the ethnicity field and num fills number; the
                // other keys match their setters.
                faceResult.setEthnicity(responseObject.getString("nationality"));
                faceResult.setName(responseObject.getString("name"));
                faceResult.setNumber(responseObject.getString("num"));
                faceResult.setSex(responseObject.getString("sex"));
                Result.setFaceResult(faceResult);
            }
            // Success is set only after every field is copied, so an exception anywhere above
            // leaves it unset.
            Result.setSuccess(true);
        } catch (Exception ex) {
            Result.setError_code("400");
            Result.setError_msg("发生错误："+ex.getMessage());
        }
        return Result;
    }

    /**
     * Reads the whole entity body as UTF-8 and parses it as one JSON object. Each caller passes a
     * response here only after its status check, and the error branch reads the body itself, so
     * each body is read once on either path.
     */
    private JSONObject getJsonObject(HttpResponse response) throws IOException {
        String content = IOUtils.toString(response.getEntity().getContent(), "utf-8");
        return JSON.parseObject(content);
    }

    /***
     * 行驶证信息识别
     * @param Request 请求实体
     */
    @Override
    public VehicleLicenseResult RequestVehicleLicense(BaseRequestHaseSide Request)
    {
        VehicleLicenseResult Result=new VehicleLicenseResult();
        // Side handling and the null-Request behaviour are the same as in RequestIdCard.
        Result.setResultType(StringUtils.isBlank(Request.getSide())?"face":Request.getSide());
        try {
            String config = "{\"side\": \"" +(StringUtils.isBlank(Request.getSide())?"face":Request.getSide())+"\"}";
            String bodys = "";
            if (!StringUtils.isBlank(Request.getUrl())) {
                bodys = "{\"image\":\"" + Request.getUrl() + "\",\"configure\":" + config + "}";
            } else {
                bodys = "{\"image\":\"" + Request.getImagebase64() + "\",\"configure\":" + config + "}";
            }
            AliYunOcrClient aliYunOcrClient = new AliYunOcrClient();
            // Vehicle license host and path; the request body has the same shape as for the ID
            // card.
            HttpResponse response= aliYunOcrClient.RequestData("https://dm-53.data.aliyun.com","/rest/160601/ocr/ocr_vehicle.json","POST",appCode,bodys);
            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));
            if(response.getStatusLine().getStatusCode()!=200)
            {
                Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));
                Result.setError_msg("识别失败："+ IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }
            JSONObject responseObject=getJsonObject(response);
            // back selects the back-side fields, e.g. approved load and inspection record;
            // plate_num is read on both sides.
            if(Result.getResultType().equals("back")) {
                VehicleLicenseBack vehicleLicenseBack = new VehicleLicenseBack();
                vehicleLicenseBack.setAppproved_passenger_capacity(responseObject.getString("appproved_passenger_capacity"));
                vehicleLicenseBack.setApproved_load(responseObject.getString("approved_load"));
                vehicleLicenseBack.setFile_no(responseObject.getString("file_no"));
                vehicleLicenseBack.setGross_mass(responseObject.getString("gross_mass"));
                vehicleLicenseBack.setInspection_record(responseObject.getString("inspection_record"));
                vehicleLicenseBack.setOverall_dimension(responseObject.getString("overall_dimension"));
                vehicleLicenseBack.setPlate_num(responseObject.getString("plate_num"));
                vehicleLicenseBack.setTraction_mass(responseObject.getString("traction_mass"));
                vehicleLicenseBack.setUnladen_mass(responseObject.getString("unladen_mass"));
                Result.setBackResult(vehicleLicenseBack);
            }
            else {
                VehicleLicenseFace vehicleLicenseFace = new VehicleLicenseFace();
                vehicleLicenseFace.setAddr(responseObject.getString("addr"));
                vehicleLicenseFace.setEngine_num(responseObject.getString("engine_num"));
                vehicleLicenseFace.setIssue_date(responseObject.getString("issue_date"));
                vehicleLicenseFace.setModel(responseObject.getString("model"));
                vehicleLicenseFace.setOwner(responseObject.getString("owner"));
                vehicleLicenseFace.setPlate_num(responseObject.getString("plate_num"));
                vehicleLicenseFace.setRegister_date(responseObject.getString("register_date"));
                vehicleLicenseFace.setUse_character(responseObject.getString("use_character"));
                vehicleLicenseFace.setVehicle_type(responseObject.getString("vehicle_type"));
                vehicleLicenseFace.setVin(responseObject.getString("vin"));
                Result.setFaceResult(vehicleLicenseFace);
            }
            Result.setSuccess(true);
        } catch (Exception ex) {
            Result.setError_code("400");
            Result.setError_msg("发生错误："+ex.getMessage());
        }
        return Result;
    }

    /***
     * 驾驶证信息识别
     * @param Request 请求实体
     */
    @Override
    public DriverLicenseResult RequestDriverLicense(BaseRequestHaseSide Request)
    {
        // Mirrors RequestIdCard step for step; only host, path and copied fields differ. A change
        // to the shared steps must therefore be repeated in each of these methods.
        DriverLicenseResult Result=new DriverLicenseResult();
        Result.setResultType(StringUtils.isBlank(Request.getSide())?"face":Request.getSide());
        try {
            String config = "{\"side\": \"" +(StringUtils.isBlank(Request.getSide())?"face":Request.getSide())+"\"}";
            String bodys = "";
            if (!StringUtils.isBlank(Request.getUrl())) {
                bodys = "{\"image\":\"" + Request.getUrl() + "\",\"configure\":" + config + "}";
            } else {
                bodys = "{\"image\":\"" + Request.getImagebase64() + "\",\"configure\":" + config + "}";
            }
            AliYunOcrClient aliYunOcrClient = new AliYunOcrClient();
            HttpResponse response= aliYunOcrClient.RequestData("https://dm-52.data.aliyun.com","/rest/160601/ocr/ocr_driver_license.json","POST",appCode,bodys);
            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));
            if(response.getStatusLine().getStatusCode()!=200)
            {
                Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));
                Result.setError_msg("识别失败："+ IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }
            JSONObject responseObject=getJsonObject(response);
            // The back side reads name, archive_no and num; the face side reads address, validity
            // dates, sex and vehicle type.
            if(Result.getResultType().equals("back")) {
                DriverLicenseBack driverLicenseBack=new DriverLicenseBack();
                driverLicenseBack.setName(responseObject.getString("name"));
                driverLicenseBack.setArchive_no(responseObject.getString("archive_no"));
                driverLicenseBack.setNum(responseObject.getString("num"));
                Result.setBackResult(driverLicenseBack);
            }
            else {
                DriverLicenseFace driverLicenseFace = new DriverLicenseFace();
                driverLicenseFace.setAddr(responseObject.getString("addr"));
                driverLicenseFace.setEnd_date(responseObject.getString("end_date"));
                driverLicenseFace.setName(responseObject.getString("name"));
                driverLicenseFace.setNum(responseObject.getString("num"));
                driverLicenseFace.setSex(responseObject.getString("sex"));
                driverLicenseFace.setStart_date(responseObject.getString("start_date"));
                driverLicenseFace.setVehicle_type(responseObject.getString("vehicle_type"));
                Result.setFaceResult(driverLicenseFace);
            }

            Result.setSuccess(true);
        } catch (Exception ex) {
            Result.setError_code("400");
            Result.setError_msg("发生错误："+ex.getMessage());
        }
        return Result;
    }

    /***
     * 营业执照信息识别
     * @param Request 请求实体
     */
    @Override
    public BusinessLicenseResult RequestBusinessLicense(BaseRequest Request){
        // No side here: the body carries only the image, and every use of Request sits inside the
        // try. A null Request is therefore reported as code 400 rather than thrown.
        BusinessLicenseResult Result=new BusinessLicenseResult();
        try {
            String bodys = "";
            if (!StringUtils.isBlank(Request.getUrl())) {
                bodys = "{\"image\":\"" + Request.getUrl() + "\"}";
            } else {
                bodys = "{\"image\":\"" + Request.getImagebase64() + "\"}";
            }
            AliYunOcrClient aliYunOcrClient = new AliYunOcrClient();
            // Business license host and path; the reply fields are copied directly onto the result
            // with no side branch.
            HttpResponse response= aliYunOcrClient.RequestData("https://dm-58.data.aliyun.com","/rest/160601/ocr/ocr_business_license.json","POST",appCode,bodys);
            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));
            if(response.getStatusLine().getStatusCode()!=200)
            {
                Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));
                Result.setError_msg("识别失败："+ IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }
            JSONObject responseObject=getJsonObject(response);
            Result.setAddress(responseObject.getString("address"));
            Result.setBusiness(responseObject.getString("business"));
            Result.setCaptial(responseObject.getString("captial"));
            Result.setEstablish_date(responseObject.getString("establish_date"));
            Result.setName(responseObject.getString("name"));
            Result.setPerson(responseObject.getString("person"));
            Result.setReg_num(responseObject.getString("reg_num"));
            Result.setValid_period(responseObject.getString("valid_period"));
            Result.setSuccess(true);
        } catch (Exception ex) {
            Result.setError_code("400");
            Result.setError_msg("发生错误："+ex.getMessage());
        }
        return Result;
    }

    /***
     * 银行卡信息识别
     * @param Request 请求实体
     */
    @Override
    public BankCardResult RequestBankCard(BaseRequest Request){
        // Same single-image flow as RequestBusinessLicense, posting to the bank card host and
        // copying four fields.
        BankCardResult Result=new BankCardResult();
        try {
            String bodys = "";
            if (!StringUtils.isBlank(Request.getUrl())) {
                bodys = "{\"image\":\"" + Request.getUrl() + "\"}";
            } else {
                bodys = "{\"image\":\"" + Request.getImagebase64() + "\"}";
            }
            AliYunOcrClient aliYunOcrClient = new AliYunOcrClient();
            // This host is on the API market domain rather than the data domain used by the card
            // and license methods.
            HttpResponse response= aliYunOcrClient.RequestData("https://yhk.market.alicloudapi.com","/rest/160601/ocr/ocr_bank_card.json","POST",appCode,bodys);
            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));
            if(response.getStatusLine().getStatusCode()!=200)
            {
                Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));
                Result.setError_msg("识别失败："+ IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }
            JSONObject responseObject=getJsonObject(response);
            Result.setBank_name(responseObject.getString("bank_name"));
            Result.setCard_num(responseObject.getString("card_num"));
            Result.setCard_type(responseObject.getString("card_type"));
            Result.setValid_date(responseObject.getString("valid_date"));
            Result.setSuccess(true);
        } catch (Exception ex) {
            Result.setError_code("400");
            Result.setError_msg("发生错误："+ex.getMessage());
        }
        return Result;
    }

    /**
     * 车牌信息识别
     */
    @Override
    public PlateNumberResult RequestPlateNumber(BaseRequest Request){
        PlateNumberResult Result=new PlateNumberResult();
        try {
            // Fixed configuration sent with every plate request; the caller has no way to change
            // it.
            String config = "{\"multi_crop\":false}";
            String bodys = "";
            if (!StringUtils.isBlank(Request.getUrl())) {
                bodys = "{\"image\":\"" + Request.getUrl() + "\",\"configure\":" + config + "}";
            } else {
                bodys = "{\"image\":\"" + Request.getImagebase64() + "\",\"configure\":" + config + "}";
            }
            AliYunOcrClient aliYunOcrClient = new AliYunOcrClient();
            HttpResponse response= aliYunOcrClient.RequestData("https://ocrcp.market.alicloudapi.com","/rest/160601/ocr/ocr_vehicle_plate.json","POST",appCode,bodys);
            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));
            if(response.getStatusLine().getStatusCode()!=200)
            {
                Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));
                Result.setError_msg("识别失败："+ IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }
            JSONObject responseObject=getJsonObject(response);
            // The plates value is read as text and re-parsed as an array. Only its first entry is
            // used, so further plates are dropped. An empty array makes getJSONObject(0) throw,
            // which the catch reports as code 400.
            JSONArray plates=JSON.parseArray(responseObject.getString("plates"));
            Result.setPlate_number(plates.getJSONObject(0).getString("txt"));
            // prob is kept as text in the confidence field, not converted to a number.
            Result.setConfidence(plates.getJSONObject(0).getString("prob"));
            Result.setSuccess(true);
        } catch (Exception ex) {
            Result.setError_code("400");
            Result.setError_msg("发生错误："+ex.getMessage());
        }
        return Result;
    }

    /**
     * 车架号信息识别
     */
    @Override
    public VinResult RequestVin(BaseRequest Request)
    {
        // Posts only the image and keeps the single vin key. A reply without that key still counts
        // as success, with a null vin.
        VinResult Result=new VinResult();
        try {
            String bodys= "";
            if (!StringUtils.isBlank(Request.getUrl())) {
                bodys = "{\"image\":\"" + Request.getUrl() + "\"}";
            } else {
                bodys = "{\"image\":\"" + Request.getImagebase64() + "\"}";
            }
            AliYunOcrClient aliYunOcrClient = new AliYunOcrClient();
            // Unlike the card endpoints, this path sits under /api/predict.
            HttpResponse response = aliYunOcrClient.RequestData("https://vin.market.alicloudapi.com","/api/predict/ocr_vin","POST",appCode,bodys);
            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));
            if(response.getStatusLine().getStatusCode()!=200)
            {
                Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));
                Result.setError_msg("识别失败："+ IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }
            JSONObject responseObject=getJsonObject(response);
            Result.setVin(responseObject.getString("vin"));
            Result.setSuccess(true);
        } catch (Exception ex) {
            Result.setError_code("400");
            Result.setError_msg("发生错误："+ex.getMessage());
        }
        return Result;
    }

    /**
     * 增值税信息识别
     */
    @Override
    public VatInvoiceResult RequestVatInvoice(BaseRequest Request)
    {
        // Not supported by this provider: returns at once with code 400 and a fixed message, makes
        // no network call and never sets success.
        VatInvoiceResult Result=new VatInvoiceResult();
        Result.setError_code("400");
        Result.setError_msg("该接口暂不支持");
        return Result;
    }

    /**
     * 网络图片文字信息识别
     */
    @Override
    public WebImageResult RequestWebImage(BaseRequest Request){
        // Same fixed not-supported result as RequestVatInvoice, with no network call.
        WebImageResult Result=new WebImageResult();
        Result.setError_code("400");
        Result.setError_msg("该接口暂不支持");
        return Result;
    }

    /**
     * 文档自动分类信息识别
     */
    @Override
    public AutoClassificationResult RequestAutoClassification(BaseRequest Request){
        // Same fixed not-supported result as RequestVatInvoice, with no network call.
        AutoClassificationResult Result=new AutoClassificationResult();
        Result.setError_code("400");
        Result.setError_msg("该接口暂不支持");
        return Result;
    }

    /**
     * 通用文字信息识别
     */
    @Override
    public GeneralTextResult RequestGeneralText(BaseRequest Request){
        GeneralTextResult Result=new GeneralTextResult();
        try {
            // Fixed configuration with a minimum size of 16 and probability output turned on;
            // below, only the word of each entry is kept.
            String config = "{\"min_size\" : 16,\"output_prob\" : true}";
            String bodys = "";
            if (!StringUtils.isBlank(Request.getUrl())) {
                bodys = "{\"image\":\"" + Request.getUrl() + "\",\"configure\":" + config + "}";
            } else {
                bodys = "{\"image\":\"" + Request.getImagebase64() + "\",\"configure\":" + config + "}";
            }
            AliYunOcrClient aliYunOcrClient = new AliYunOcrClient();
            HttpResponse response= aliYunOcrClient.RequestData("https://tysbgpu.market.alicloudapi.com","/api/predict/ocr_general","POST",appCode,bodys);
            Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));
            if(response.getStatusLine().getStatusCode()!=200)
            {
                Result.setError_code(String.valueOf(response.getStatusLine().getStatusCode()));
                Result.setError_msg("识别失败："+ IOUtils.toString(response.getEntity().getContent(),"utf-8"));
                return Result;
            }
            JSONObject responseObject=getJsonObject(response);
            // A missing ret leaves words null, so the size call throws and the result ends as code
            // 400. An empty ret gives an empty word list and still succeeds.
            JSONArray words=responseObject.getJSONArray("ret");
            List<String> listWords= new ArrayList<String>();
            // Words keep the order the service lists them, one per entry; e.g. two entries give a
            // two-element list.
            for (int i=0;i<words.size();i++)
            {
                listWords.add(words.getJSONObject(i).getString("word"));
            }
            Result.setWords(listWords);
            Result.setSuccess(true);
        } catch (Exception ex) {
            Result.setError_code("400");
            Result.setError_msg("发生错误："+ex.getMessage());
        }
        return Result;
    }
}
