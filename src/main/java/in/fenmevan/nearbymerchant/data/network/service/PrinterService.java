/*
 * Declares the Retrofit calls for linking receipt printers and for the automatic order setting.
 * bindPrinter and bindSunmiAndBtPrinter both return BindPrinterResponse but post to different
 * paths. The first sends a single pid; the second sends device id, name and type.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.entity.PrinterEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

public interface PrinterService {
    @FormUrlEncoded
    @POST("/diancan/bindprinter")
    ResponseDataWrapper<BindPrinterResponse> bindPrinter(@Field("pid") String pid);

    @GET("/diancan/mchnt/getprinterinfo")
    ResponseDataWrapper<List<PrinterEntity>> getPrinterId();

    /**
     * order_data is one string field, so the caller must serialize any structure in it first.
     */
    @FormUrlEncoded
    @POST("/diancan/mchnt/auto_order")
    ResponseDataWrapper autoOrder(@Field("type") String type, @Field("order_data") String orderData);

    @FormUrlEncoded
    @POST("/diancan/mchnt/addprinter")
    ResponseDataWrapper<BindPrinterResponse> bindSunmiAndBtPrinter(
            @Field("deviceid") String deviceid,
            @Field("printer_name") String printerName,
            @Field("device_type") String deviceType
    );
}
