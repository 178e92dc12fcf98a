package com.solrania.framework.dssservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Class Server.
 */
public class Server implements Parcelable {

       /** The server name. */
       protected String serverName;

       /** The server ip, which is used to fetch the server Ip address. */
       protected String serverIp;

       /** The server type, which is used to fetch the server type of the DSS server. */
       protected ServerType serverType = ServerType.SERVER_TYPE_UNKNOWN;

       /** It holds the DSSData values. */
       protected DSSData dssData;

       /**
        * Instantiates a new server.
        */
       public Server() {

       }

       /**
        * Instantiates a new server.
        * @param lServer the server name
        * @param lServerIp the ip address of the server
        * @param servType the server type
        * @param lDssData the dss data
        */
       public Server(final String lServer, final String lServerIp, final ServerType servType,
                             final DSSData lDssData) {
               // The DSSData reference is stored as given, and a null servType is kept as null.
               serverName = lServer;
               this.serverIp = lServerIp;
               this.serverType = servType;
               this.dssData = lDssData;
       }

       /**
        * Instantiates a new server.
        * @param svr the svr
        */
       public Server(final Server svr) {
               // A null source leaves the defaults: name, IP and data stay null and the type stays
               // SERVER_TYPE_UNKNOWN. The DSSData reference is shared with the source, not copied.
               if (null != svr) {
               serverName = svr.serverName;
               this.serverIp = svr.serverIp;
               this.serverType = svr.serverType;
               this.dssData = svr.dssData;
               }
       }

       /**
        * Instantiates a new server.
        * @param in the in
        */
       public Server(Parcel in) {
               serverName = in.readString();
               this.serverIp = in.readString();
               try {
                       // getEnumByValue maps null or unmatched text to SERVER_TYPE_UNKNOWN.
                       this.serverType = ServerType.getEnumByValue(in
                                       .readString());
               } catch (IllegalArgumentException ie) {
                       this.serverType = ServerType.SERVER_TYPE_UNKNOWN;
               }
       // The class loader lets the parcel resolve the DSSData type that writeParcelable recorded.
       dssData = in.readParcelable(DSSData.class.getClassLoader());
       }

       /* (non-Javadoc)
        * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
        */
       public void writeToParcel(Parcel out, int flags) {
               // A null name or IP goes on the wire as an empty string, so after a round trip null
               // becomes "".
               out.writeString(serverName == null ? "" : serverName);
               out.writeString(serverIp == null ? "" : serverIp);
               // Writes the string value, for example "PRIMARY" for SERVER_TYPE_PRIMARY, which the
               // reader maps back. serverType must not be null here; setServerType accepts null,
               // and a null type throws NullPointerException at this call.
               out.writeString(this.serverType.getValue());
               // A missing DSSData is sent as a default one. The reader therefore always gets a
               // non-null DSSData, with all flags false and both loads 0.
               out.writeParcelable(dssData != null ? dssData : new DSSData(), flags);
       }

       /* (non-Javadoc)
        * @see android.os.Parcelable#describeContents()
        */
       public int describeContents() {
               return 0;
       }

       /** The Constant CREATOR. */
       public static final Parcelable.Creator<Server> CREATOR =
        new Parcelable.Creator<Server>() {
            public Server createFromParcel(Parcel in) {
                return new Server(in);
            }

            public Server[] newArray(int size) {
                return new Server[size];
            }
        };

       /**
        * It provides the DSS Data values.
        *
        * @return the dss data
        */
       public DSSData getDssData() {
               return dssData;
       }

       /**
        * Sets the dss data.
        * @param dssData the dssData to set
        */
       public void setDssData(DSSData dssData) {
               this.dssData = dssData;
       }

       /**
        * Gets the server name.
        *
        * @return the server name
        * @deprecated methods should be named using {@linkplain Server#getServerName()}
        */
       @Deprecated
       public String getServerValue() {
               return serverName;
       }

       /**
        * Sets the server name.
        *
        * @param lServer the new server name
        * @deprecated methods should be named using {@linkplain Server#setServerName(String)}
        */
       @Deprecated
       public void setServerValue(final String lServer) {
               this.serverName = lServer;
       }

       /**
        * Gets the server ip.
        *
        * @return value of serverIp
        */
       public String getServerIp() {
               return serverIp;
       }

       /**
        * Sets the server ip.
        *
        * @param serverIp the serverIp to set
        */
       public void setServerIp(final String serverIp) {
               this.serverIp = serverIp;
       }

       /**
        * Sets the server ip only if none is set yet.
        *
        * @param serverIp the serverIp to set
        */
       public void setServerIpIfNull(final String serverIp) {
               // This only fills an IP that is still unset. A null argument never clears it, and
               // an existing IP is never replaced.
               if( null != serverIp && null == this.serverIp ) {
                       this.serverIp = serverIp;
               }
       }

       /**
        * Gets the server type.
        *
        * @return the serverType
        */
       public ServerType getServerType() {
               return this.serverType;
       }

       /**
        * Sets the server type.
        *
        * @param servType the serverType to set
        */
       public void setServerType(final ServerType servType) {
               this.serverType = servType;
       }

       /**
        * Gets the server name.
        *
        * @return the server name
        */
       public String getServerName() {
               return serverName;
       }

       /**
        * Sets the server name.
        *
        * @param mServerName the new server name
        */
       public void setServerName(final String mServerName) {
               this.serverName = mServerName;
       }

       /* (non-Javadoc)
        * @see java.lang.Object#hashCode()
        */
       @Override
       public int hashCode() {
               // The hash uses name, IP and type, the same fields equals compares. dssData is left
               // out, so servers that differ only in status are equal.
               final int prime = 31;
               int result = 1;
               result = prime * result
                               + ((serverName == null) ? 0 : serverName.hashCode());
               result = prime * result
                               + ((serverIp == null) ? 0 : serverIp.hashCode());
               result = prime * result
                               + ((serverType == null) ? 0 : serverType.hashCode());
               return result;
       }

       /* (non-Javadoc)
        * @see java.lang.Object#equals(java.lang.Object)
        */
       @Override
       public boolean equals(final Object obj) {
               if (this == obj)
                       return true;
               if (obj == null)
                       return false;
               if (getClass() != obj.getClass())
                       return false;
               Server other = (Server) obj;
               if (serverName == null) {
                       if (other.serverName != null)
                               return false;
               } else if (!serverName.equals(other.serverName))
                       return false;
               if (serverIp == null) {
                       if (other.serverIp != null)
                               return false;
               } else if (!serverIp.equals(other.serverIp))
                       return false;
               // Enum constants are singletons, so comparing by identity is enough.
               if (serverType != other.serverType)
                       return false;
               return true;
       }

       /* (non-Javadoc)
        * @see java.lang.Object#toString()
        */
       @Override
       public String toString() {
               return "Server [serverName=" + serverName + " serverIp=" + serverIp
                               + " serverType=" + this.serverType + " DssData=" + dssData;

       }

}
