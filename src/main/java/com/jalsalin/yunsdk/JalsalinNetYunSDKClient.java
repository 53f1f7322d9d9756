/*
 * Static factory methods that return an IOcr backed by either the Alibaba Cloud or the Huawei
 * Cloud implementation. Each passes the given credentials straight to that implementation's
 * constructor.
 */
package com.jalsalin.yunsdk;

import com.jalsalin.yunsdk.ocr.AliYunOcr;
import com.jalsalin.yunsdk.ocr.HuaWeiYunOcr;
import com.jalsalin.yunsdk.ocr.IOcr;

public class JalsalinNetYunSDKClient {


    /***
     * 创建阿里云Client
     * @param ak--AccessKeyId
     * @param sk--AccessKeySecret
     * @param appCode--AppCode
     */
    public static IOcr CreatAliYunOcrClient(String ak, String sk, String appCode){
        // Each call builds a new instance; nothing is cached or shared between clients.
        return new AliYunOcr(ak,sk,appCode);
    }

    /***
     * 创建华为云Client
     */
    public static IOcr CreatHuaWeiOcrClient(String userName, String passWord, String domainName, String regionName){

        return new HuaWeiYunOcr(userName,passWord,domainName,regionName);
    }
}
