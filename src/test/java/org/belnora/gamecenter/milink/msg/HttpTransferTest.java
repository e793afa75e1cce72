/*
 * Checks two protobuf message parsers against bytes built by encode: well-formed input must parse,
 * an undeclared field must be skipped and dropped on re-encoding, and incomplete or malformed
 * input must throw InvalidProtocolBufferException.
 */
package org.belnora.gamecenter.milink.msg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

public class HttpTransferTest {

    /** Writes fields through CodedOutputStream; each field is {number, value}. */
    private static byte[] encode(Object[]... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (Object[] field : fields) {
            // A String is written as a length-delimited field; any other value is cast to Integer
            // and written as a varint.
            if (field[1] instanceof String) {
                out.writeString((Integer) field[0], (String) field[1]);
            } else {
                out.writeInt32((Integer) field[0], (Integer) field[1]);
            }
        }
        // CodedOutputStream buffers its writes, so without flush the returned array could be short
        // or empty.
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void parsersReadTheFieldsSkipUnknownOnesAndWriteBackWhatTheyRead() throws IOException {
        HttpTransfer.NameValuePair pair = new NameValuePairParser().parseFrom(
            encode(new Object[] {1, "level"}, new Object[] {7, 42}, new Object[] {2, "12"}));
        assertTrue(pair.hasName() && pair.hasValue());
        assertEquals("level", pair.getName());
        assertEquals("12", pair.getValue());
        assertArrayEquals(encode(new Object[] {1, "level"}, new Object[] {2, "12"}), pair.toByteArray());

        // A negative int32 is written as a ten-byte sign-extended varint, so this round trip also
        // checks that the sign survives.
        byte[] response = encode(new Object[] {1, -3});
        HttpTransfer.HttpReportResponse parsed = new HttpReportResponseParser().parseFrom(response);
        assertEquals(-3, parsed.getRetCode());
        assertArrayEquals(response, parsed.toByteArray());
    }

    @Test
    public void missingRequiredFieldsAndBrokenInputAreRejected() throws IOException {
        NameValuePairParser pairs = new NameValuePairParser();
        HttpReportResponseParser responses = new HttpReportResponseParser();
        byte[] whole = encode(new Object[] {1, "name"}, new Object[] {2, "value"});
        for (byte[] bad : new byte[][] {
            encode(new Object[] {1, "name"}), Arrays.copyOf(whole, whole.length - 1), {0x0f, 0}}) {
            assertThrows(InvalidProtocolBufferException.class, () -> pairs.parseFrom(bad));
        }
        // A response without field 1, the return code, is rejected.
        assertThrows(InvalidProtocolBufferException.class,
            () -> responses.parseFrom(encode(new Object[] {2, 5})));
    }
}
