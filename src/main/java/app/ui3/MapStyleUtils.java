/*
 * Holds two unrelated groups of static helpers: packing two floats into one long, and a
 * renderStyle routine that emits a Mapbox style with its slots, layer positions, imports and
 * state-driven children through the composer passed in. It also holds a decoder for the protocol
 * buffer wire format. Most decoder functions take a byte array and an offset and return the offset
 * just past what they read. They write results into the shared M_2 registers: a holds 32-bit
 * varints and lengths, b holds 64-bit varints, c holds the last parsed object and e holds the
 * nesting depth, which is capped below 100.
 */
package app.ui3;

import app.lambda.dispatch.HashCombiner;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.F0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.K0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.M_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.LayerPosition;
import com.mapbox.maps.MapView;
import com.mapbox.maps.TransitionOptions;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class MapStyleUtils {
    // Packs the raw bits of two floats into one long, the first in the high half.
    public static final long packFloats(float f, float f2) {
        // The second value is masked with 4294967295 (0xFFFFFFFF) so its sign extension cannot
        // overwrite the high half; for example, packFloats(1f, 2f) gives 0x3F80000040000000.
        return (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L);
    }

    /**
     * Computes exactly the same long as packFloats.
     */
    public static final long packFloatsRaw(float f, float f2) {
        return (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L);
    }

    /**
     * Emits the style for the mapbox standard style URI and keeps its children in sync with
     * styleState. The int i carries per-argument flags in 3-bit fields: mask 14 for the style URI,
     * 112 for the null argument, 896 for slots and 57344 for styleState.
     */
    public static final void renderStyle(w7.h_2 slots, w7.g_2 layerPositions, w7.m_2 styleState, D0.n_2 composer, int i) {
        D0.r_2 composerImpl = (D0.r_2) composer;
        composerImpl.X(-1731234188);
        int i2;
        // When a field is clear, f is called on that argument, and its result picks the higher
        // value of that field (4, 32, 256, 16384) or the lower one (2, 16, 128, 8192). A field
        // already set by the caller is kept as given.
        if ((i & 14) == 0) {
            i2 = (composerImpl.f("mapbox://styles/mapbox/standard") ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerImpl.f(null) ? 32 : 16;
        }
        // 3072 is ORed in unconditionally, so those two bits are always set whatever the caller
        // passed.
        int i3 = ((i & 896) == 0 ? i2 | (composerImpl.f(slots) ? 256 : 128) : i2) | 3072;
        w7.g_2 positions;
        // The first branch runs only when the masked flags equal 9362 and B() returns true; it
        // calls O() and keeps the caller's layerPositions, and none of the emission in the else
        // block happens.
        if ((((57344 & i) == 0 ? i3 | (composerImpl.f(styleState) ? 16384 : 8192) : i3) & 46811) == 9362 && composerImpl.B()) {
            composerImpl.O();
            positions = layerPositions;
        } else {
            composerImpl.Q();
            D0.Z_2 empty = D0.m_2.a;
            // When bit 0 of i is clear or z() returns true, the caller's layerPositions is
            // replaced by a w7.g_2. K's result is compared with the sentinel D0.m_2.a, and only on
            // a match is a new instance created and handed to f0.
            if ((i & 1) != 0 && !composerImpl.z()) {
                composerImpl.O();
                positions = layerPositions;
            } else {
                composerImpl.W(-492369756);
                Object remembered = composerImpl.K();
                if (remembered == empty) {
                    remembered = new w7.g_2();
                    composerImpl.f0(remembered);
                }
                composerImpl.p(false);
                positions = (w7.g_2) remembered;
            }
            composerImpl.q();
            composerImpl.S(-2113191271, "mapbox://styles/mapbox/standard");
            D0.a_2 applier = composerImpl.a;
            boolean isMapApplier = applier instanceof p7.b_2;
            p7.b_2 mapApplier;
            if (isMapApplier) {
                mapApplier = (p7.b_2) applier;
            } else {
                mapApplier = null;
            }
            // The applier must be a p7.b_2 because its d field supplies the MapView used for the
            // MapboxMap further down; any other applier raises IllegalStateException.
            if (mapApplier == null) {
                throw new IllegalStateException("Illegal use of Style composable outside of MapboxMapComposable");
            }
            q7.g_2 nodeFactory = new q7.g_2(8, mapApplier, styleState);
            composerImpl.W(-548224868);
            if (!isMapApplier) {
                D0.e_2.L();
                throw null;
            }
            composerImpl.T();
            // With O set, the q7.g_2 factory built from the applier and styleState is passed to l;
            // otherwise i0 is called and the factory is not used.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.i0();
            }
            // Each c0 call pairs the current value of one styleState field (c, d, f, e, g in that
            // order) with a w7.k_2 holding styleState and an index 0 to 4. Y does the same for the
            // transition options in i, using w7.l_2.w.
            D0.e_2.c0(composerImpl, (G7.a_2) styleState.c.getValue(), new w7.k_2(styleState, 0));
            D0.m0_2 stateD = styleState.d;
            D0.e_2.c0(composerImpl, (y7.b_2) stateD.getValue(), new w7.k_2(styleState, 1));
            D0.m0_2 stateF = styleState.f;
            D0.e_2.c0(composerImpl, (F7.b_2) stateF.getValue(), new w7.k_2(styleState, 2));
            D0.m0_2 stateE = styleState.e;
            D0.e_2.c0(composerImpl, (F7.d_2) stateE.getValue(), new w7.k_2(styleState, 3));
            D0.m0_2 stateG = styleState.g;
            D0.e_2.c0(composerImpl, (L7.b_2) stateG.getValue(), new w7.k_2(styleState, 4));
            D0.e_2.Y(composerImpl, (TransitionOptions) styleState.i.getValue(), w7.l_2.w);
            ((y7.b_2) stateD.getValue()).g(composerImpl, 0);
            ((F7.b_2) stateF.getValue()).m(composerImpl, 0);
            ((F7.d_2) stateE.getValue()).m(composerImpl, 0);
            ((L7.b_2) stateG.getValue()).c(composerImpl, 0);
            // The value in h is given the MapboxMap of the applier's MapView; the value in b
            // receives the same map at the end.
            C7.a_2 value = (C7.a_2) styleState.h.getValue();
            MapView mapView = mapApplier.d;
            value.a(mapView.getMapboxMap(), composerImpl, 8);
            composerImpl.W(-492369756);
            Object remembered2 = composerImpl.K();
            if (remembered2 == empty) {
                remembered2 = new z7.a_2();
                composerImpl.f0(remembered2);
            }
            composerImpl.p(false);
            z7.a_2 rememberedHolder = (z7.a_2) remembered2;
            composerImpl.W(1232120010);
            composerImpl.p(false);
            composerImpl.W(1232120082);
            // Each slot entry is bracketed by S with the slot name as its key and by p(false),
            // then handed with its pd.e_2 value to StyleSlot.
            for (Map.Entry entry : (Set<Map.Entry>) slots.a.entrySet()) {
                composerImpl.S(-1523631419, entry.getKey());
                StyleSlotComposables.StyleSlot((String) entry.getKey(), (pd.e_2) entry.getValue(), composerImpl, 0);
                composerImpl.p(false);
            }
            composerImpl.p(false);
            composerImpl.W(1232120224);
            // Iterates positions, which is either the caller's map or the remembered w7.g_2 chosen
            // earlier, so with bit 0 of i clear the caller's layer positions are not the ones
            // emitted.
            for (Map.Entry entry2 : (Set<Map.Entry>) positions.a.entrySet()) {
                composerImpl.S(-1523631277, entry2.getKey());
                LayerPositionComposables.StyleLayerPosition((LayerPosition) entry2.getKey(), (pd.e_2) entry2.getValue(), composerImpl, 8);
                composerImpl.p(false);
            }
            composerImpl.p(false);
            composerImpl.W(1232120391);
            // Imports are nested two levels deep: the outer map, taken from styleState.a's value,
            // is keyed by one string and each inner w7.f_2 map by another, and each inner entry
            // becomes one StyleImport call.
            for (Map.Entry entry3 : (Set<Map.Entry>) ((w7.j) styleState.a.getValue()).a.entrySet()) {
                Iterator it = ((w7.f_2) entry3.getValue()).a.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry4 = (Map.Entry) it.next();
                    Object key = entry3.getKey();
                    Object key2 = entry4.getKey();
                    D0.I0_2 reader = composerImpl.F;
                    int group = reader.g;
                    Object groupKey;
                    // When the reader index g is below its limit h, the object returned by j(b, g)
                    // is used as groupKey; otherwise groupKey is null.
                    if (group < reader.h) {
                        groupKey = reader.j(reader.b, group);
                    } else {
                        groupKey = null;
                    }
                    // J combines groupKey with both import keys; when it returns null, a D0.T_2
                    // holding the two keys is used as the key instead.
                    Object joinedKey = D0.e_2.J(groupKey, key, key2);
                    if (joinedKey == null) {
                        joinedKey = new D0.T_2(key, key2);
                    }
                    composerImpl.S(-1962711976, joinedKey);
                    StyleComposables.StyleImport((String) entry3.getKey(), (String) entry4.getKey(), (Value) entry4.getValue(), composerImpl, 512);
                    composerImpl.p(false);
                }
            }
            composerImpl.p(false);
            D0.m0_2 stateB = styleState.b;
            composerImpl.S(1232120627, (A7.b_2) stateB.getValue());
            ((A7.b_2) stateB.getValue()).a(mapView.getMapboxMap(), composerImpl, 8);
            composerImpl.p(false);
            HashCombiner.endGroups(composerImpl, true, false, false);
        }
        // If t() yields a non-null D0.w0, its d field is set to an L0.a_2 capturing slots,
        // positions, styleState, i and 11. That captures the positions actually used, not
        // necessarily the layerPositions argument.
        D0.w0 scope = composerImpl.t();
        if (scope == null) {
            return;
        }
        scope.d = new L0.a_2(slots, positions, styleState, i, 11);
    }

    /**
     * Reads a length-prefixed bytes field at offset i. The length varint lands in registers.a and
     * is rejected if it is negative or larger than the bytes left after it. registers.c then gets
     * Q_2.x for length 0, or Q_2.s over the range otherwise. Example: bytes 03 41 42 43 at offset
     * 0 give length 3 and return 4.
     */
    public static int parseBytesField(byte[] bytes, int i, M_2 registers) throws n0_2 {
        int readVarint32 = readVarint32(bytes, i, registers);
        int i2 = registers.a;
        if (i2 < 0) {
            throw new n0_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        } else if (i2 <= bytes.length - readVarint32) {
            if (i2 == 0) {
                registers.c = com.google.android.gms.internal.mlkit_vision_barcode_bundled.Q_2.x;
                return readVarint32;
            }
            registers.c = com.google.android.gms.internal.mlkit_vision_barcode_bundled.Q_2.s(bytes, readVarint32, i2);
            return readVarint32 + i2;
        } else {
            throw new n0_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
        }
    }

    /**
     * Assembles four bytes little-endian from offset i, so bytes 01 02 00 00 give 513. Each byte
     * is masked with 255 so a negative byte does not sign-extend into higher bits.
     */
    public static int readFixed32(int i, byte[] bytes) {
        return (bytes[i + 3] & 255) << 24 | ((bytes[i + 1] & 255) << 8) | (bytes[i] & 255) | ((bytes[i + 2] & 255) << 16);
    }

    /**
     * Reads a repeated message field whose first tag has already been read, so i2 points just past
     * it. Each message comes from schema.a(), is filled by parseMessageField, passed to schema.b,
     * stored in registers.c and added to list.
     */
    public static int parseRepeatedMessage(F0_2 schema, int i, byte[] bytes, int i2, int i3, k0_2 list, M_2 registers) throws n0_2 {
        Object message = schema.a();
        int parseMessageField = parseMessageField(message, schema, bytes, i2, i3, registers);
        schema.b(message);
        registers.c = message;
        list.add(message);
        // Before each further message, the next tag is read; if it differs from i, the offset
        // before that tag is returned so the caller reads it again. Reaching limit i3 also stops
        // the loop.
        while (parseMessageField < i3) {
            int readVarint32 = readVarint32(bytes, parseMessageField, registers);
            if (i != registers.a) {
                return parseMessageField;
            }
            Object nextMessage = schema.a();
            parseMessageField = parseMessageField(nextMessage, schema, bytes, readVarint32, i3, registers);
            schema.b(nextMessage);
            registers.c = nextMessage;
            list.add(nextMessage);
        }
        return parseMessageField;
    }

    /**
     * Packed varints: a length varint gives the end offset, then 32-bit varints are read until
     * that end. Example: 03 01 96 01 at offset 0 yields values 1 and 150 and returns 4.
     */
    public static int parsePackedVarints(byte[] bytes, int i, k0_2 list, M_2 registers) throws n0_2 {
        f0_2 intList = (f0_2) list;
        int readVarint32 = readVarint32(bytes, i, registers);
        int i2 = registers.a + readVarint32;
        while (readVarint32 < i2) {
            readVarint32 = readVarint32(bytes, readVarint32, registers);
            intList.d(registers.a);
        }
        // A last varint that runs past the declared end leaves the offset beyond i2, and the input
        // is rejected.
        if (readVarint32 == i2) {
            return readVarint32;
        }
        throw new n0_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    /**
     * Stores one field with tag i in unknownFields and returns the offset after it, dispatching on
     * the wire type in the low three bits. Type 0 is a varint read by readVarint64, 1 is eight
     * fixed bytes, 2 is length-delimited, 3 is a group and 5 is four fixed bytes. Field number 0
     * and wire types 4, 6 and 7 are rejected.
     */
    public static int parseField(int i, byte[] bytes, int i2, int i3, K0_2 unknownFields, M_2 registers) throws n0_2 {
        if (i >>> 3 == 0) {
            throw new n0_2("Protocol message contained an invalid tag (zero).");
        }
        int i5 = i & 7;
        if (i5 != 0) {
            if (i5 != 1) {
                if (i5 != 2) {
                    if (i5 != 3) {
                        if (i5 != 5) {
                            throw new n0_2("Protocol message contained an invalid tag (zero).");
                        }
                        unknownFields.c(i, readFixed32(i2, bytes));
                        return i2 + 4;
                    }
                    // Start group: read nested fields until the matching end-group tag.
                    int i6 = (i & -8) | 4;
                    // The end tag keeps the field number and sets wire type 4, so tag 11 (field 1,
                    // type 3) ends at tag 12. Nested fields recurse into a fresh K0_2 with the
                    // depth counter raised, and the counter is lowered again after the loop.
                    K0_2 group = K0_2.b();
                    if (++registers.e >= 100) {
                        throw new n0_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    }
                    int i7 = 0;
                    for (; i2 < i3; i2 = parseField(i7, bytes, i2, i3, group, registers)) {
                        i2 = readVarint32(bytes, i2, registers);
                        i7 = registers.a;
                        if (i7 == i6) {
                            break;
                        }
                    }
                    registers.e--;
                    // Running past i3 or stopping without seeing the end tag both fail.
                    if (i2 > i3 || i7 != i6) {
                        throw new n0_2("Failed to parse the message.");
                    }
                    unknownFields.c(i, group);
                    return i2;
                }
                int readVarint32 = readVarint32(bytes, i2, registers);
                int i10 = registers.a;
                if (i10 < 0) {
                    throw new n0_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
                }
                if (i10 > bytes.length - readVarint32) {
                    throw new n0_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
                }
                if (i10 == 0) {
                    unknownFields.c(i, com.google.android.gms.internal.mlkit_vision_barcode_bundled.Q_2.x);
                } else {
                    unknownFields.c(i, com.google.android.gms.internal.mlkit_vision_barcode_bundled.Q_2.s(bytes, readVarint32, i10));
                }
                return readVarint32 + i10;
            }
            unknownFields.c(i, readFixed64(i2, bytes));
            return i2 + 8;
        }
        // Wire type 0 stores the full 64-bit value left in registers.b.
        int readVarint64 = readVarint64(bytes, i2, registers);
        unknownFields.c(i, registers.b);
        return readVarint64;
    }

    /**
     * A non-negative first byte (0 to 127) is the whole value; a byte with its high bit set goes
     * to readVarint32Slow along with that byte.
     */
    public static int readVarint32(byte[] bytes, int i, M_2 registers) {
        int i2 = i + 1;
        byte b = bytes[i];
        if (b >= 0) {
            registers.a = b;
            return i2;
        }
        return readVarint32Slow(b, bytes, i2, registers);
    }

    /**
     * Continues a varint whose first byte i had its continuation bit set, adding 7 bits per byte
     * at shifts 7, 14, 21 and 28 until a non-negative byte ends it. Example: 0xAC then 0x02 gives
     * 44 | 2 << 7 = 300 and returns i2 + 1.
     */
    public static int readVarint32Slow(int i, byte[] bytes, int i2, M_2 registers) {
        byte b = bytes[i2];
        int i4 = i2 + 1;
        int i3 = i & 127;
        if (b >= 0) {
            // A final byte is non-negative, so it can be shifted without masking.
            registers.a = i3 | (b << 7);
            return i4;
        }
        int i5 = i3 | ((b & 127) << 7);
        int i6 = i2 + 2;
        byte b2 = bytes[i4];
        if (b2 >= 0) {
            registers.a = i5 | (b2 << 14);
            return i6;
        }
        int i7 = i5 | ((b2 & 127) << 14);
        int i8 = i2 + 3;
        byte b3 = bytes[i6];
        if (b3 >= 0) {
            registers.a = i7 | (b3 << 21);
            return i8;
        }
        int i9 = i7 | ((b3 & 127) << 21);
        int i10 = i2 + 4;
        byte b4 = bytes[i8];
        if (b4 >= 0) {
            registers.a = i9 | (b4 << 28);
            return i10;
        }
        // Only the low four bits of the fifth byte fit into the int; higher bits shifted past bit
        // 31 are dropped.
        int i11 = i9 | ((b4 & 127) << 28);
        // Skip the remaining continuation bytes of an over-long varint.
        while (true) {
            int i12 = i10 + 1;
            if (bytes[i10] >= 0) {
                registers.a = i11;
                return i12;
            }
            i10 = i12;
        }
    }

    /**
     * Reads a non-packed repeated varint field: it stores the varint at i2, then, while below
     * limit i3, reads the next tag and, if it equals i, reads and stores another varint. It
     * returns the offset before the first non-matching tag, so the caller parses that tag again.
     */
    public static int parsePackedFixed32(int i, byte[] bytes, int i2, int i3, k0_2 list, M_2 registers) {
        f0_2 intList = (f0_2) list;
        int readVarint32 = readVarint32(bytes, i2, registers);
        intList.d(registers.a);
        while (true) {
            if (readVarint32 >= i3) {
                break;
            }
            int readVarint322 = readVarint32(bytes, readVarint32, registers);
            if (i != registers.a) {
                break;
            }
            readVarint32 = readVarint32(bytes, readVarint322, registers);
            intList.d(registers.a);
        }
        return readVarint32;
    }

    /**
     * Applies the readVarint32 scheme to a long: the first byte is handled alone, then 7 bits per
     * byte are ORed in at shifts 7, 14, 21 and so on until a byte with a clear high bit. Example:
     * 0x80 0x01 gives 128 and returns i + 2.
     */
    public static int readVarint64(byte[] bytes, int i, M_2 registers) {
        long j = (long) bytes[i];
        int i2 = i + 1;
        if (j >= 0) {
            registers.b = j;
            return i2;
        }
        int i3 = i + 2;
        byte b = bytes[i2];
        long j2 = ((((long) b) & 127) << 7) | (j & 127);
        int i4 = 7;
        while (b < 0) {
            b = bytes[i3];
            i4 += 7;
            j2 |= (((long) b) & 127) << i4;
            i3++;
        }
        registers.b = j2;
        return i3;
    }

    /**
     * Wraps the call to messageSchema.t in the depth counter: reaching 100 rejects the input,
     * otherwise e is lowered after t returns and obj is left in registers.c. Returns t's end
     * offset.
     */
    public static int parseGroupField(Object obj, F0_2 schema, byte[] bytes, int i, int i2, int i3, M_2 registers) throws n0_2 {
        x0 messageSchema = (x0) schema;
        if (++registers.e >= 100) {
            throw new n0_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        int t = messageSchema.t(obj, bytes, i, i2, i3, registers);
        registers.e--;
        registers.c = obj;
        return t;
    }

    /**
     * Parses a length-delimited embedded message into obj. The length is read inline and must fit
     * between its own end and limit i2, then schema.e is called with obj and exactly that range.
     * Example: a length byte 05 at offset 10 gives the range 11 to 16, and 16 is returned.
     */
    public static int parseMessageField(Object obj, F0_2 schema, byte[] bytes, int i, int i2, M_2 registers) throws n0_2 {
        int i3 = i + 1;
        int i4 = bytes[i];
        // A negative first byte means its continuation bit is set, so the multi-byte path finishes
        // the length.
        if (i4 < 0) {
            i3 = readVarint32Slow(i4, bytes, i3, registers);
            i4 = registers.a;
        }
        int i5 = i3;
        if (i4 < 0 || i4 > i2 - i5) {
            throw new n0_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
        }
        if (++registers.e >= 100) {
            throw new n0_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        int i7 = i5 + i4;
        schema.e(obj, bytes, i5, i7, registers);
        registers.e--;
        registers.c = obj;
        return i7;
    }

    /**
     * Skips one field with tag i without storing it, following parseField's wire-type dispatch and
     * returning the offset past the field.
     */
    public static int skipField(int i, byte[] bytes, int i2, int i3, M_2 registers) throws n0_2 {
        if (i >>> 3 == 0) {
            throw new n0_2("Protocol message contained an invalid tag (zero).");
        }
        int i5 = i & 7;
        if (i5 == 0) {
            return readVarint64(bytes, i2, registers);
        }
        if (i5 == 1) {
            return i2 + 8;
        }
        if (i5 == 2) {
            return readVarint32(bytes, i2, registers) + registers.a;
        }
        // A group is skipped by recursing field by field until its end tag (i & -8) | 4;
        // overrunning i3 or missing that tag fails.
        if (i5 == 3) {
            int i6 = (i & -8) | 4;
            int i7 = 0;
            while (true) {
                if (i2 < i3) {
                    i2 = readVarint32(bytes, i2, registers);
                    i7 = registers.a;
                    if (i7 == i6) {
                        break;
                    }
                    i2 = skipField(i7, bytes, i2, i3, registers);
                } else {
                    break;
                }
            }
            if (i2 > i3 || i7 != i6) {
                throw new n0_2("Failed to parse the message.");
            }
            return i2;
        } else if (i5 == 5) {
            return i2 + 4;
        } else {
            throw new n0_2("Protocol message contained an invalid tag (zero).");
        }
    }

    /**
     * Assembles eight bytes little-endian from offset i, each masked with 255 before shifting so
     * sign bits do not spread; 01 followed by seven 00 bytes gives 1.
     */
    public static long readFixed64(int i, byte[] bytes) {
        return (((long) bytes[i]) & 255) | ((((long) bytes[i + 1]) & 255) << 8) | ((((long) bytes[i + 2]) & 255) << 16) | ((((long) bytes[i + 3]) & 255) << 24) | ((((long) bytes[i + 4]) & 255) << 32) | ((((long) bytes[i + 5]) & 255) << 40) | ((((long) bytes[i + 6]) & 255) << 48) | ((((long) bytes[i + 7]) & 255) << 56);
    }
}
