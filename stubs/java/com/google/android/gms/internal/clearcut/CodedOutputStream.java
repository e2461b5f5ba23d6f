// Stand-in for clearcut's protobuf encoder: hands every write on to protobuf-java's CodedOutputStream.
// wrapper links back to the field writer over this output (set by that writer).
package com.google.android.gms.internal.clearcut;

import com.google.protobuf.ByteString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import app.wrappers.DispatchWrapper;

public final class CodedOutputStream {
    public DispatchWrapper wrapper;
    private final com.google.protobuf.CodedOutputStream out;

    public CodedOutputStream(OutputStream stream) {
        out = com.google.protobuf.CodedOutputStream.newInstance(stream);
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

    public void writeInt32(int field, int value) {
        write(() -> out.writeInt32(field, value));
    }

    public void writeUInt32(int field, int value) {
        write(() -> out.writeUInt32(field, value));
    }

    public void writeFixed32(int field, int value) {
        write(() -> out.writeFixed32(field, value));
    }

    public void writeUInt64(int field, long value) {
        write(() -> out.writeUInt64(field, value));
    }

    public void writeFixed64(int field, long value) {
        write(() -> out.writeFixed64(field, value));
    }

    public void writeBool(int field, boolean value) {
        write(() -> out.writeBool(field, value));
    }

    public void writeBytes(int field, ByteString bytes) {
        write(() -> out.writeBytes(field, bytes));
    }

    /** Length-delimited message field: the schema writes the message into its own buffer first. */
    public void writeMessage(int field, MessageLite message, Schema schema) {
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        CodedOutputStream inner = new CodedOutputStream(encoded);
        schema.writeTo(message, new DispatchWrapper(inner));
        inner.flush();
        write(() -> out.writeByteArray(field, encoded.toByteArray()));
    }

    /** A tag: field number and wire type (3 opens a group, 4 closes it). */
    public void writeTag(int field, int wireType) {
        write(() -> out.writeTag(field, wireType));
    }

    public void flush() {
        write(out::flush);
    }
}
