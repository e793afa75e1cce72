/*
 * Protobuf parser that builds HttpTransfer.HttpReportResponse messages by handing the input stream
 * and extension registry to the message's own parsing constructor.
 */
package org.belnora.gamecenter.milink.msg;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class HttpReportResponseParser extends AbstractParser<HttpTransfer.HttpReportResponse> {

    @Override
    public HttpTransfer.HttpReportResponse parsePartialFrom(final CodedInputStream input,
                                                            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // AbstractParser's parseFrom methods call this and then check that required fields are
        // set, so a partial message may be returned here.
        return new HttpTransfer.HttpReportResponse(input, extensionRegistry, null);
    }
}
