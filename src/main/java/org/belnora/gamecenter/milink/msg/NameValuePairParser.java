/*
 * Protobuf parser that decodes HttpTransfer.NameValuePair messages by delegating to the message's
 * stream constructor, which reads the fields.
 */
package org.belnora.gamecenter.milink.msg;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class NameValuePairParser extends AbstractParser<HttpTransfer.NameValuePair> {

    @Override
    public HttpTransfer.NameValuePair parsePartialFrom(final CodedInputStream input,
                                                       final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The stream and registry pass through unchanged; parse errors surface as
        // InvalidProtocolBufferException from the constructor.
        return new HttpTransfer.NameValuePair(input, extensionRegistry, null);
    }
}
