/*
 * Each message parses itself in its constructor. The constructor hands the stream to Message.read,
 * which loops over tags; it asks the subclass's readField to store a known field and set that
 * field's bit in bitField0_, and skips any other field. The has getters, isInitialized, writeTo
 * and getSerializedSize all read those bits, so a field that never arrived is neither written nor
 * counted, and a message missing a required field reports itself uninitialised. Only parsing and
 * writing are supported: asking for a builder throws.
 */
package org.belnora.gamecenter.milink.msg;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Messages of the HTTP transfer protocol on protobuf's lite runtime:
 * NameValuePair (required string name = 1, required string value = 2) and
 * HttpReportResponse (required int32 retCode = 1). Unknown fields are skipped.
 */
public final class HttpTransfer {

    /** Reads the fields a message knows from the stream, skipping the others; no builders. */
    abstract static class Message extends AbstractMessageLite {
        /**
         * Presence bits set by readField: 1 for the first field and 2 for the second; nothing
         * clears them.
         */
        int bitField0_;

        final void read(CodedInputStream input) throws InvalidProtocolBufferException {
            try {
                // readTag returns 0 at the end of input, which ends the loop; skipField returns
                // false on an end-group tag, which also ends it. Skipped fields are dropped rather
                // than kept, so writeTo never emits them.
                for (int tag = input.readTag(); tag != 0 && (readField(tag, input) || input.skipField(tag));
                     tag = input.readTag()) {
                }
            } catch (InvalidProtocolBufferException e) {
                // Already the parse error type, so it passes through unwrapped; any other I/O
                // error is wrapped so callers see a single checked type.
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
        }

        /** Reads the field of this tag and answers true, or answers false for an unknown tag. */
        abstract boolean readField(int tag, CodedInputStream input) throws IOException;

        @Override
        public MessageLite.Builder newBuilderForType() {
            // These messages have no builders, so any library path that converts a message to a
            // builder fails here.
            throw new UnsupportedOperationException();
        }

        @Override
        public MessageLite.Builder toBuilder() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class NameValuePair extends Message {
        /**
         * The parser getParserForType hands out.
         */
        public static final Parser<NameValuePair> PARSER = new NameValuePairParser();
        private String name_ = "";
        private String value_ = "";

        private NameValuePair() {
        }

        /**
         * Parsing happens during construction; a parse error escapes the constructor, so no
         * half-read instance is returned.
         */
        NameValuePair(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Void unused)
                throws InvalidProtocolBufferException {
            read(input);
        }

        @Override
        boolean readField(int tag, CodedInputStream input) throws IOException {
            // A tag is the field number times 8 plus the wire type: 10 is field 1 and 18 is field
            // 2, both length-delimited. Field 1 sent with any other wire type, such as tag 8,
            // counts as unknown and is skipped.
            if (tag == 10) {
                name_ = input.readString();
                // A repeated occurrence overwrites the earlier value, and the bit simply stays
                // set.
                bitField0_ |= 1;
            } else if (tag == 18) {
                value_ = input.readString();
                bitField0_ |= 2;
            } else {
                return false;
            }
            return true;
        }

        public boolean hasName() {
            return (bitField0_ & 1) != 0;
        }

        /**
         * Returns the empty string when the field never arrived; hasName tells that apart from an
         * empty string that was sent.
         */
        public String getName() {
            return name_;
        }

        public boolean hasValue() {
            return (bitField0_ & 2) != 0;
        }

        public String getValue() {
            return value_;
        }

        @Override
        public boolean isInitialized() {
            // True only once both fields were read; an empty string that was sent still counts as
            // present.
            return hasName() && hasValue();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes only the fields that were read, in field order, so a parsed message
            // re-serialises to its known fields alone.
            if (hasName()) {
                output.writeString(1, name_);
            }
            if (hasValue()) {
                output.writeString(2, value_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Must match what writeTo emits and is recomputed on every call. Worked example: name
            // "ab" costs 1 tag byte + 1 length byte + 2 bytes = 4.
            return (hasName() ? CodedOutputStream.computeStringSize(1, name_) : 0)
                + (hasValue() ? CodedOutputStream.computeStringSize(2, value_) : 0);
        }

        @Override
        public Parser<NameValuePair> getParserForType() {
            return PARSER;
        }

        @Override
        public NameValuePair getDefaultInstanceForType() {
            // A new empty instance on every call, so two calls never return the same object.
            return new NameValuePair();
        }
    }

    public static final class HttpReportResponse extends Message {
        public static final Parser<HttpReportResponse> PARSER = new HttpReportResponseParser();
        private int retCode_;

        private HttpReportResponse() {
        }

        HttpReportResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Void unused)
                throws InvalidProtocolBufferException {
            read(input);
        }

        @Override
        boolean readField(int tag, CodedInputStream input) throws IOException {
            // Tag 8 is field 1 as a varint; any other tag, including field 1 with a different wire
            // type, is left to skipField.
            if (tag != 8) {
                return false;
            }
            // int32 is a plain varint, so a negative value takes ten bytes on the wire.
            retCode_ = input.readInt32();
            bitField0_ |= 1;
            return true;
        }

        public boolean hasRetCode() {
            return (bitField0_ & 1) != 0;
        }

        public int getRetCode() {
            return retCode_;
        }

        @Override
        public boolean isInitialized() {
            return hasRetCode();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (hasRetCode()) {
                output.writeInt32(1, retCode_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Worked example: retCode 150 takes 1 tag byte + 2 varint bytes = 3, and retCode -1
            // takes 1 + 10 = 11.
            return hasRetCode() ? CodedOutputStream.computeInt32Size(1, retCode_) : 0;
        }

        @Override
        public Parser<HttpReportResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public HttpReportResponse getDefaultInstanceForType() {
            return new HttpReportResponse();
        }
    }
}
