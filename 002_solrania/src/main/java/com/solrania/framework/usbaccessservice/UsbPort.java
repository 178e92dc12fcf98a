/*
 * Gives each USB port an int code, with USB_PORT_UNKNOWN as 1, and fromInt maps codes back.
 */
package com.solrania.framework.usbaccessservice;

public enum UsbPort {
        USB_PORT_UNKNOWN(1),
        USB_PORT_1(2),
        USB_PORT_2(3),
        USB_PORT_3(4),
        USB_PORT_4(5);


         private int code;

         private UsbPort(int c) {
           code = c;
         }

         public int getCode() {
           return code;
         }

         /**
          * An unmatched code such as 0 or 6 falls back to USB_PORT_UNKNOWN; fromInt(3) gives
          * USB_PORT_2.
          */
         public static UsbPort fromInt(int value)
         {
                for ( UsbPort e : values())
                {
                        if ( e.getCode() == value ) return e;
                }
                return USB_PORT_UNKNOWN;
         }

}
