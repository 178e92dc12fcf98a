/*
 * Represents one URL media source by id, display name and path, and carries it across processes as
 * a Parcel of an int and two strings. processMessage parses a protobuf list of URL sources, builds
 * a URLSource for each entry to log it, and returns ACTION_CSW_URL_SOURCES, or null when parsing
 * fails. toString and toDisplay share one text builder that differs only in separator.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.ThalesData;

public class URLSource extends ThalesData {

    private static final  transient Logger LOG = Logger.getLogger(URLSource.class,"CoreManager");

    private int sourceId;

    private String sourceName;
    private String sourcePath;

    public URLSource(final int sourceId, final String sourceName, final String sourcePath) {
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.sourcePath = sourcePath;
    }
    /**
     * Leaves the object at init's defaults: id 0, with empty name and path.
     */
    public URLSource(final String mesage) {
        init();
    }

    /**
     * init runs first, then readFromParcel overwrites all three fields from data written by
     * writeToParcel.
     */
    public URLSource(final Parcel in) {
        init();
        readFromParcel(in);
    }
    private void init() {
        this.sourceId = 0;
        this.sourceName = "";
        this.sourcePath = "";

    }

    @Override
    public final String toDisplay() {
        return buildString(NEWLINE);
    }

    @Override
    public final String toString() {
        return buildString(" ");
    }

    /**
     * Every entry, the last included, ends with the separator; with a space, source 3 named News
     * at path p gives "Source ID:3 Source Name:News Source Path:p ".
     */
    private String buildString(final String sep) {
        final StringBuilder sb = new StringBuilder();
        sb.append("Source ID:").append(this.sourceId).append(sep);
        sb.append("Source Name:").append(this.sourceName).append(sep);
        sb.append("Source Path:").append(this.sourcePath).append(sep);
        return sb.toString();
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        LOG.info("-> writeToParcel ");
        out.writeInt(this.sourceId);
        out.writeString(this.sourceName);
        out.writeString(this.sourcePath);
    }

    @Override
    public final void readFromParcel(final Parcel in) {
        LOG.info("-> readFromParcel ");
        this.sourceId = in.readInt();
        this.sourceName = in.readString();
        this.sourcePath = in.readString();
    }


    public void setSourceId(final int sourceId) {
        this.sourceId = sourceId;
    }

    public int getSourceId() {
        return this.sourceId;
    }

    public void setSourcePath(final String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String getSourcePath() {
        return this.sourcePath;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public void setSourceName(final String sourceName) {
        this.sourceName = sourceName;
    }

    public static final Parcelable.Creator<URLSource> CREATOR = new Parcelable.Creator<URLSource>() {
        public URLSource createFromParcel(final Parcel in) {
            return new URLSource(in);
        }

        public URLSource[] newArray(final int size) {
            return new URLSource[size];
        }
    };

    public ThalesIntentInterface processMessage(final byte[] msg) {
        try {
            ThalesIntentInterface result = null;

            final GAPSeatEndMessages.GapDynamicRequestDataAllUrlSources bodyMsg = GAPSeatEndMessages.GapDynamicRequestDataAllUrlSources
                    .parseFrom(msg);

            if(bodyMsg == null){
                return result;
            }

            // Each URLSource built here lives only for the log line below; this object's own
            // fields are not changed.
            for (final GAPSeatEndMessages.GapDynamicRequestDataUrlSources uriSource : bodyMsg.getUrlSourcesList()) {
                final URLSource urSource = new URLSource(uriSource.getSourceId(), uriSource
                        .getDisplayedName(), uriSource.getUrlPath());
                LOG.info("urSource is : " + urSource.toString());
            }
            // Reached for any message that parses, including one with no sources.
            result = ThalesIntentInterface.ACTION_CSW_URL_SOURCES;
            return result;
        } catch (final InvalidProtocolBufferException e) {
            // Malformed bytes are logged and fall through to the null return.
            LOG.error(e.toString());
        }
        return null;
    }


}
