// Stand-in for clearcut's protobuf encoder: hands every write on to protobuf-java's CodedOutputStream.
// d links back to the field writer over this output (set by that writer).
package com.google.android.gms.internal.clearcut;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import app.wrappers.DispatchWrapper;

public final class u_2 {
    public DispatchWrapper d;
    private final CodedOutputStream out;

    public u_2(OutputStream stream) {
        out = CodedOutputStream.newInstance(stream);
    }

    private interface Write {
        void run() throws IOException;
    }

    private static void write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** int32 field. */
    public void W(int field, int value) {
        write(() -> out.writeInt32(field, value));
    }

    /** uint32 field. */
    public void Z(int field, int value) {
        write(() -> out.writeUInt32(field, value));
    }

    /** fixed32 field. */
    public void e0(int field, int value) {
        write(() -> out.writeFixed32(field, value));
    }

    /** uint64 field. */
    public void G(int field, long value) {
        write(() -> out.writeUInt64(field, value));
    }

    /** fixed64 field. */
    public void X(int field, long value) {
        write(() -> out.writeFixed64(field, value));
    }

    /** bool field. */
    public void P(int field, boolean value) {
        write(() -> out.writeBool(field, value));
    }

    /** bytes field. */
    public void H(int field, n_2 bytes) {
        write(() -> out.writeBytes(field, bytes.a));
    }

    /** Length-delimited message field: the schema writes the message into its own buffer first. */
    public void J(int field, c1_2 message, p1_2 schema) {
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        u_2 inner = new u_2(encoded);
        schema.f(message, new DispatchWrapper(inner));
        inner.flush();
        write(() -> out.writeByteArray(field, encoded.toByteArray()));
    }

    /** A tag: field number and wire type (3 opens a group, 4 closes it). */
    public void O(int field, int wireType) {
        write(() -> out.writeTag(field, wireType));
    }

    public void flush() {
        write(out::flush);
    }
}
