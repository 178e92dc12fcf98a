/*
 * Maps each seat-end message kind to the header text that names it. toString and getValue both
 * return that header, and getEnumByValue turns a received header back into its constant, giving
 * CMAS_DATA_UNKNOWN when nothing matches.
 */
package com.solrania.framework.cmas;

public enum CMAS_SeatEndMessages
{
   CMAS_DYNAMIC_CONTENT_FILE_INFO("CMASContentFileInfo"),
   CMAS_DYNAMIC_CONTENT_TITLE_INFO("CMASContentTitleInfo"),
   CMAS_DYNAMIC_REQUEST_LIST_ALL_TITLES("CMASRequestListAllTitles"),
   CMAS_DYNAMIC_RESPONSE_LIST_ALL_TITLES("CMASResponseListAllTitles"),
   CMAS_DYNAMIC_REQUEST_LIST_AVAILABLE_TITLES("CMASRequestListAvailableTitles"),
   CMAS_DYNAMIC_RESPONSE_LIST_AVAILABLE_TITLES("CMASResponseListAvailableTitles"),
   CMAS_DYNAMIC_RESPONSE_SDXC_UTILIZATION("CMASResponseSdxcUtilization"),
   CMAS_DYNAMIC_REQUEST_SDXC_UTILIZATION("CMASRequestSdxcUtilization"),
   CMAS_DYNAMIC_REQUEST_IS_CONTENT_TITLE_AVAILABLE("CMASRequestIsContentTitleAvailable"),
   CMAS_DYNAMIC_RESPONSE_IS_CONTENT_TITLE_AVAILABLE("CMASResponseIsContentTitleAvailable"),
   CMAS_DYNAMIC_REQUEST_CONTENT_FILE_LOCATION("CMASRequestContentFileLocation"),
   CMAS_DYNAMIC_RESPONSE_CONTENT_FILE_LOCATION("CMASResponseContentFileLocation"),
   CMAS_DIRECTIVE_SET_SEAT_CONFIGURATION("CMASRequestSetSeatConfiguration"),
   CMAS_DIRECTIVE_RESPONSE_ACK("CMASAck"),
   /**
    * Its header starts with Framework rather than CMAS, so looking up
    * FrameworkRequestSetSeatConfiguration yields this constant, while
    * CMASRequestSetSeatConfiguration yields CMAS_DIRECTIVE_SET_SEAT_CONFIGURATION.
    */
   CMAS_DYNAMIC_REQUEST_DELTA_SET_SEAT_CONFIGURATION(
           "FrameworkRequestSetSeatConfiguration"),
   CMAS_DATA_UNKNOWN("UNKNOWN");

   @Override
   public String toString()
   {
      return msgHeader;
   }

   /**
    * Gets the message header of this CMAS_SeatEndMessages.
    *
    * @return the message header of this CMAS_SeatEndMessages.
    */
   public String getValue()
   {
      return msgHeader;
   }

   private String msgHeader;

   CMAS_SeatEndMessages(String msg)
   {
      this.msgHeader = msg;
   }

   public static CMAS_SeatEndMessages getEnumByValue(final String value)
   {

      // This is the fallback result: for an unmatched header such as CMASFoo the loop finds
      // nothing and this value is returned, as it also is for the literal text UNKNOWN.
      CMAS_SeatEndMessages type = CMAS_SeatEndMessages.CMAS_DATA_UNKNOWN;
      for (CMAS_SeatEndMessages types : CMAS_SeatEndMessages.values())
      {
         // Matching is exact and case-sensitive, and a null value throws NullPointerException
         // here.
         if (value.equals(types.getValue()))
         {
            type = types;
            break;
         }

      }
      return type;

   }

}
