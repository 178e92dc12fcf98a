/*
 * Holds the state of one USB device (mount state, type, port, host, mount and writeable paths,
 * free space) and carries it between Android processes as a Parcelable. Setters are protected, so
 * code outside this package and its subclasses can only read it. Each constructor first runs init,
 * which fills deviceName and airlineName from FrameworkConfig or hard-coded fallbacks. The Parcel
 * constructor then overwrites the parceled fields through readFromParcel. writeToParcel and
 * readFromParcel must keep the same nine-field order. airlineName is in neither, so a receiver
 * takes it from its own configuration.
 */
package com.solrania.framework.usbaccessservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.config.glibc.FrameworkConfig;
import com.solrania.framework.common.config.glibc.FrameworkConfigProperties;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.ThalesData;

public class UsbDevice extends ThalesData {


        private static final transient Logger LOGGER = Logger.getLogger(UsbDevice.class, "CoreManager");
        private static final String TAG = "UsbData-gap2: ";

        /**
         * Static, so every instance shares one reference. Each init call reassigns it from
         * FrameworkConfig.getInstance(), and the null check there decides whether config values
         * are read at all.
         */
        private static FrameworkConfig fData = null;

        public UsbState getUsbState() {
                return usbState;
        }

        protected void setUsbState(UsbState usbState) {
                this.usbState = usbState;
        }

        public UsbType getUsbType() {
                return usbType;
        }

        protected void setUsbType(UsbType usbType) {
                this.usbType = usbType;
        }

        public String getHostName() {
                return hostName;
        }

        protected void setHostName(String hostName) {
                this.hostName = hostName;
        }

        public UsbPort getUsbPort() {
                return usbPort;
        }

        protected void setUsbPort(UsbPort usbPort) {
                this.usbPort = usbPort;
        }

        public String getMountPath() {
                return mountPath;
        }

        protected void setMountPath(String mountPath) {
                this.mountPath = mountPath;
        }

        public int getAvailableSpace() {
                return availableSpace;
        }

        protected void setAvailableSpace(int availableSpace) {
                this.availableSpace = availableSpace;
        }

        public String getDeviceName() {
                return deviceName;
        }

        protected void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
        }

        public String getWriteablePath() {
                return writeablePath;
        }

        protected void setWriteablePath(String writeablePath) {
                this.writeablePath = writeablePath;
        }

        public String getUsbHostLruName() {
                return usbHostLruName;
        }

        protected void setUsbHostLruName(String usbHostLruName) {
                this.usbHostLruName = usbHostLruName;
        }

        public String getAirlineName() {
                return airlineName;
        }

        protected void setAirlineName(String airlineName) {
                this.airlineName = airlineName;
        }

        /**
         * Runs from both constructors before any parceled data is applied. A lookup that yields
         * null or an empty string leaves the fallback in place. For example, an empty
         * USB_AIRLINE_DIR value still ends as airlineName "/thales".
         */
        private void init(){

                LOGGER.info("UsbData-gap2: -> init() ....");

                fData = FrameworkConfig.getInstance();

                if(null != fData){
                        deviceName = fData.getValue(FrameworkConfigProperties.USB_DEVICE_NAME);
                        LOGGER.info("UsbData-gap2: -> init() - deviceName=" + deviceName);
                        airlineName = fData.getValue(FrameworkConfigProperties.USB_AIRLINE_DIR);
                        LOGGER.info("UsbData-gap2: -> init() - airlineName=" + airlineName);
                }

                if ( (null == deviceName) || (deviceName.length() == 0) ){
                        deviceName = "solrania";
                }

                if ( (null == airlineName) || (airlineName.length() == 0) ){
                        airlineName = "/thales";
                }
        }

        /**
         * Current state of Usb device.
         */
        private UsbState usbState = UsbState.USB_STATE_MOUNT_ERROR;

        /**
         * USB device type (UMS, MTP, PTP).
         */
        private UsbType usbType = UsbType.USB_TYPE_UNKNOWN;


        /**
         * String representing the Host blade name.
         */
        private String hostName = null;

        /**
         * Port into which the Usb device was inserted.
         */
        private UsbPort usbPort = UsbPort.USB_PORT_UNKNOWN;

        /**
         * Path where the Usb device is mounted.
         */
        private String mountPath = null;

        /**
         * Available space of the Usb device.
         */
        private int availableSpace = 0;

        /**
         * Device name to be used for build some configuration path files
         */
        private String deviceName = "solrania";


        /**
         * Set in init but neither parceled nor printed by buildString, so it reflects only the
         * local configuration.
         */
        private String airlineName = "/thales";

        /**
         * Used only by the writeablePath initializer. Field initializers run in declaration order
         * before any constructor body, so writeablePath is fixed as "/system/glibc" + "/thales" =
         * "/system/glibc/thales" before init runs. A configured airline directory does not change
         * it; only readFromParcel or setWriteablePath do.
         */
        private String glibcPath = "/system/glibc";

        /**
         * Writeable path, built from the glibc path and the airline directory.
         */
        private String writeablePath = glibcPath + airlineName;

        /**
         * Host LRU name associated with the USB device.
         */
        private String usbHostLruName = null;


        /**
         * After field defaults and init, state is USB_STATE_MOUNT_ERROR and type and port are
         * unknown until the setters run.
         */
        public UsbDevice() {
                super();
                init();
        }

        /**
         * init runs first so its config lookups cannot overwrite parceled values. readFromParcel
         * then replaces deviceName and writeablePath, while airlineName keeps the init result.
         */
        public UsbDevice(Parcel source) {
                init();
                readFromParcel(source);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
                // Enums are written as their name() strings, not their codes. A Parcel carries no
                // field names, so this order must match readFromParcel field by field.
                out.writeString(usbState.name());
                out.writeString(hostName);
                out.writeString(usbPort.name());
                out.writeString(mountPath);
                out.writeInt(availableSpace);
                out.writeString(deviceName);
                out.writeString(usbHostLruName);
                out.writeString(writeablePath);
                out.writeString(usbType.name());
        }

        @Override
        public final void readFromParcel(Parcel src) {
                // readFromParcel is final because the Parcel constructor calls it, so a subclass
                // cannot override it during construction. Each enum is rebuilt with valueOf, and
                // an unrecognised name is caught and replaced by a fallback so reading continues
                // with the next field.
                try {
                        usbState = UsbState.valueOf(src.readString());
                } catch (IllegalArgumentException iae) {
                        // This fallback is USB_STATE_UMOUNT_OK, not the field default
                        // USB_STATE_MOUNT_ERROR.
                        usbState = UsbState.USB_STATE_UMOUNT_OK;
                }
                hostName = src.readString();
                try {
                        usbPort = UsbPort.valueOf(src.readString());
                } catch (IllegalArgumentException iae) {
                        usbPort = UsbPort.USB_PORT_UNKNOWN;
                }
                mountPath = src.readString();
                availableSpace = src.readInt();
                deviceName = src.readString();
                usbHostLruName = src.readString();
                writeablePath = src.readString();
                try {
                        usbType = UsbType.valueOf(src.readString());
                } catch (IllegalArgumentException iae) {
                        usbType = UsbType.USB_TYPE_UNKNOWN;
                }
        }

        @Override
        public String toDisplay() {
                // Uses the inherited NEWLINE constant as the separator instead of a space.
                return buildString(NEWLINE);
        }

        @Override
        public String toString() {
                return buildString(" ");
        }

        /**
         * Emits a header, the filler twice, then label:value pairs separated by one filler, with
         * null strings printed as "null". With " ", a default instance starts "UsbStorageData
         * usbState:USB_STATE_MOUNT_ERROR hostName:null usbPort:USB_PORT_UNKNOWN".
         */
        private String buildString(String aFiller) {
                StringBuilder builder = new StringBuilder();
                builder.append("UsbStorageData");
                builder.append(aFiller).append(aFiller);
                builder.append("usbState:").append(usbState);
                builder.append(aFiller);
                builder.append("hostName:").append(hostName);
                builder.append(aFiller);
                builder.append("usbPort:").append(usbPort);
                builder.append(aFiller);
                builder.append("mountPath:").append(mountPath);
                builder.append(aFiller);
                builder.append("availableSpace:").append(availableSpace);
                builder.append(aFiller);
                builder.append("deviceName:").append(deviceName);
                builder.append(aFiller);
                builder.append("usbHostLruName:").append(usbHostLruName);
                builder.append(aFiller);
                builder.append("writeablePath:").append(writeablePath);
                builder.append(aFiller);
                builder.append("usbType:").append(usbType);
                return builder.toString();
        }

        /**
         * createFromParcel goes through the Parcel constructor, so init also runs on the receiving
         * side.
         */
        public static final Parcelable.Creator<UsbDevice> CREATOR = new Parcelable.Creator<UsbDevice>() {
                @Override
                public UsbDevice createFromParcel(Parcel source) {
                        return new UsbDevice(source);
                }

                @Override
                public UsbDevice[] newArray(int size) {
                        return new UsbDevice[size];
                }
        };

}
