/*
 * Declares the recognition operations an OCR provider exposes, one per document type, each taking
 * a request entity and returning its own result entity. The three ID and license methods take
 * BaseRequestHaseSide, which adds a side to the image, and the rest take a plain BaseRequest.
 * Callers get an implementation from JalsalinNetYunSDKClient and may call any method on its own.
 * In AliYunOcr, failures come back through the result's error fields rather than as exceptions.
 */
package com.jalsalin.yunsdk.ocr;

import com.jalsalin.yunsdk.ocr.entity.AutoClassificationResult;
import com.jalsalin.yunsdk.ocr.entity.BankCardResult;
import com.jalsalin.yunsdk.ocr.entity.BaseRequest;
import com.jalsalin.yunsdk.ocr.entity.BaseRequestHaseSide;
import com.jalsalin.yunsdk.ocr.entity.BusinessLicenseResult;
import com.jalsalin.yunsdk.ocr.entity.DriverLicenseResult;
import com.jalsalin.yunsdk.ocr.entity.GeneralTextResult;
import com.jalsalin.yunsdk.ocr.entity.IdCardResult;
import com.jalsalin.yunsdk.ocr.entity.PlateNumberResult;
import com.jalsalin.yunsdk.ocr.entity.VatInvoiceResult;
import com.jalsalin.yunsdk.ocr.entity.VehicleLicenseResult;
import com.jalsalin.yunsdk.ocr.entity.VinResult;
import com.jalsalin.yunsdk.ocr.entity.WebImageResult;

/**
 * A provider may answer a method with a not-supported result instead of calling a service, as
 * AliYunOcr does for three of them.
 */
public interface IOcr {
    /**
     * 身份证信息识别
     */
    public IdCardResult RequestIdCard(BaseRequestHaseSide Request);

    /**
     * 行驶证信息识别
     */
    public VehicleLicenseResult RequestVehicleLicense(BaseRequestHaseSide Request);

    /**
     * 驾驶证信息识别
     */
    public DriverLicenseResult RequestDriverLicense(BaseRequestHaseSide Request);

    /**
     * 营业执照信息识别
     */
    public BusinessLicenseResult RequestBusinessLicense(BaseRequest Request);

    /**
     * 银行卡信息识别
     */
    public BankCardResult RequestBankCard(BaseRequest Request);

    /**
     * 车牌信息识别
     */
    public PlateNumberResult RequestPlateNumber(BaseRequest Request);

    /**
     * 车架号信息识别
     */
    public VinResult RequestVin(BaseRequest Request);

    /**
     * 增值税信息识别
     */
    public VatInvoiceResult RequestVatInvoice(BaseRequest Request);

    /**
     * 网络图片文字信息识别
     */
    public WebImageResult RequestWebImage(BaseRequest Request);

    /**
     * 文档自动分类信息识别
     */
    public AutoClassificationResult RequestAutoClassification(BaseRequest Request);

    /**
     * 通用文字信息识别
     */
    public GeneralTextResult RequestGeneralText(BaseRequest Request);
}
