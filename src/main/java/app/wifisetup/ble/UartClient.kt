/*
 * Sends a request to a BLE device and returns the device's reply as a JSONObject. The request
 * method turns on notifications, then hands the data and a response subject to CommandWriter
 * through flatMap. Only the first reply is kept. The string fields hold the status, type, action
 * and key names used in those JSON messages.
 */
package app.wifisetup.ble

import com.polidea.rxandroidble2.NotificationSetupMode
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.TimeUnit

class UartClient  {

        @JvmField val writeUuid: UUID =
            UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
        val rxCharacteristic: UUID =
            UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")

        @JvmField val statusOk = "ok"
        @JvmField val responseType = "resp"
        @JvmField val getAction = "get"
        @JvmField val setAction = "set"

        @JvmField val netIdKey = "JNetID"
        @JvmField val rtcTimeKey = "time.rtc"
        @JvmField val dataKey = "data"

        @JvmField val ssidKey = "ssid"
        @JvmField val passKey = "pass"

        /**
         * The timeout is counted in seconds, so 5 means five seconds for each try. When a try
         * times out, retryWhen passes the error to RetryOnTimeoutMapper, which decides whether to
         * subscribe again.
         */
        fun request(
            connectionHolder: GattConnectionHolder,
            data: ByteArray,
            timeout: Long
        ): Single<JSONObject> {
            val responseSubject = PublishSubject.create<JSONObject>()

            // Notify on the known characteristic, else on the RX UUID;
            // without descriptors the COMPAT setup mode is used
            val characteristic = connectionHolder.characteristic
            val uuid = characteristic?.uuid ?: rxCharacteristic
            // A null characteristic also leads to COMPAT mode, because characteristic?.descriptors
            // is then null and isNullOrEmpty returns true.
            val d = if (!characteristic?.descriptors.isNullOrEmpty()
            ) connectionHolder.connection.setupNotification(
                uuid
            ) else connectionHolder.connection.setupNotification(
                uuid, NotificationSetupMode.COMPAT
            )


            //write
            return d
                .flatMap(CommandWriter(this,connectionHolder,data,responseSubject))
                .firstOrError()
                .timeout(timeout, TimeUnit.SECONDS)
                .retryWhen(RetryOnTimeoutMapper.INSTANCE)
        }


}
