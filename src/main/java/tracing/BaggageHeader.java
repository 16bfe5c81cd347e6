/*
 * Builds an outgoing baggage header value from the current baggage and the incoming header lines.
 * fromBaggage splits the incoming header into sentry- entries, sample rate and rand, and
 * third-party items. Only the third-party part reaches the output, where it comes first. Then come
 * every key of baggage.a in sorted order, plus sentry-sample_rate and sentry-sample_rand with
 * values from baggage.c and baggage.d. Entries are URL-encoded and limited to 64 list members and
 * 8192 characters. The result has kind 2, or is null when nothing was written.
 */
package tracing;

import app.core2.SampleRates;

import header.HeaderValue;

import io.sentry.S1_2;
import io.sentry.T_2;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class BaggageHeader implements HeaderValue {
    /**
     * Chooses the toString form: 0 wraps value in angle brackets, and any other kind uses Object's
     * default. The no-argument constructor sets 1 and fromBaggage sets 2.
     */
    public final int kind;
    public String value;

    public BaggageHeader() {
        this.kind = 1;
    }

    public BaggageHeader(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public static BaggageHeader fromBaggage(io.sentry.c_2 baggage, List incomingBaggageHeaders) {
        T_2 logger = baggage.h;
        String baggageHeader = io.sentry.util.k_2.c(incomingBaggageHeaders);
        ConcurrentHashMap incomingBaggageValues = new ConcurrentHashMap();
        List thirdPartyValues = new ArrayList();
        Double incomingSampleRate = null;
        Double incomingSampleRand = null;
        boolean sampleRandWasInvalid = false;
        if (baggageHeader != null) {
            try {
                // Limit -1 keeps trailing empty items, so "a,,b," yields four items, and the empty
                // ones become empty third-party entries.
                for(String keyValue : baggageHeader.split(",", -1)) {
                    String trimmedKeyValue = keyValue.trim();
                    // Only the trimmed item is checked for the prefix; key and value are cut from
                    // the untrimmed item and trimmed separately.
                    if (trimmedKeyValue.startsWith("sentry-")) {
                        try {
                            // An item without '=' gives sep -1, so substring throws and the inner
                            // catch logs that item and moves on.
                            int sep = keyValue.indexOf("=");
                            String key = keyValue.substring(0, sep).trim();
                            String decodedKey = URLDecoder.decode(key, "UTF-8");
                            String value = URLDecoder.decode(keyValue.substring(sep + 1).trim(), "UTF-8");
                            // A rate that fails to parse or that SampleRates.isValid rejects
                            // leaves incomingSampleRate null; a later duplicate key overwrites an
                            // earlier one.
                            if ("sentry-sample_rate".equals(decodedKey)) {
                                incomingSampleRate = null;
                                if (value != null) {
                                    try {
                                        double rate = Double.parseDouble(value);
                                        if (SampleRates.isValid(rate, false)) {
                                            incomingSampleRate = rate;
                                        }
                                    } catch (NumberFormatException numberFormatException) {
                                        incomingSampleRate = null;
                                    }
                                }
                            } else if ("sentry-sample_rand".equals(decodedKey)) {
                                incomingSampleRand = null;
                                if (value != null) {
                                    try {
                                        double rand = Double.parseDouble(value);
                                        if (SampleRates.isValid(rand, false)) {
                                            incomingSampleRand = rand;
                                        }
                                    } catch (NumberFormatException numberFormatException) {
                                        incomingSampleRand = null;
                                    }
                                }
                            } else {
                                // Other sentry- keys keep their decoded value; a repeated key
                                // keeps the last one.
                                incomingBaggageValues.put(decodedKey, value);
                            }

                            // Compares the raw key, ignoring case, so the flag is set for any
                            // sentry- item whose key is not sentry-sample_rand.
                            if (!"sentry-sample_rand".equalsIgnoreCase(key)) {
                                sampleRandWasInvalid = true;
                            }
                        } catch (Throwable e) {
                            logger.z(S1_2.ERROR, e, "Unable to decode baggage key value pair %s", new Object[]{keyValue});
                        }
                    } else {
                        // Items without the prefix are kept trimmed and in order, to form the
                        // third-party header.
                        thirdPartyValues.add(keyValue.trim());
                    }
                }
            } catch (Throwable e) {
                logger.z(S1_2.ERROR, e, "Unable to decode baggage header %s", new Object[]{baggageHeader});
            }
        }

        // An empty list gives null, so a header with no third-party items starts the output empty.
        String thirdPartyHeader = thirdPartyValues.isEmpty() ? null : io.sentry.util.k_2.c(thirdPartyValues);
        io.sentry.c_2 incomingBaggage = new io.sentry.c_2(incomingBaggageValues, incomingSampleRate, incomingSampleRand, thirdPartyHeader, sampleRandWasInvalid, logger);
        ConcurrentHashMap activeValues = baggage.a;
        StringBuilder sb = new StringBuilder();
        int itemCount = 0;
        String prefix = "";
        String thirdPartyHeader1 = incomingBaggage.e;
        // The third-party header is copied in first and its members counted by commas: "a=1,b=2"
        // has one comma, so itemCount starts at 2 and the next entry gets a leading comma.
        if (thirdPartyHeader1 == null || thirdPartyHeader1.isEmpty()) {
            itemCount = 0;
            prefix = "";
        } else {
            sb.append(thirdPartyHeader1);
            int count = 0;

            for(int index = 0; index < thirdPartyHeader1.length(); ++index) {
                if (thirdPartyHeader1.charAt(index) == ',') {
                    ++count;
                }
            }

            itemCount = count + 1;
            prefix = ",";
        }

        // Obtained before the keys are read and closed on both paths; if the read throws, a close
        // failure is added as suppressed and the original is rethrown.
        io.sentry.q_2 locks = baggage.b.a();

        TreeSet entries;
        try {
            // Copying into a TreeSet makes the keys come out in sorted string order.
            entries = new TreeSet(Collections.list(activeValues.keys()));
        } catch (Throwable throwable) {
            try {
                locks.close();
            } catch (Throwable suppressed) {
                throwable.addSuppressed(suppressed);
            }

            throw throwable;
        }

        locks.close();
        // Both sample keys are always visited, even when absent from the map; the set ignores them
        // if already present.
        entries.add("sentry-sample_rate");
        entries.add("sentry-sample_rand");
        Iterator iterator = entries.iterator();

        while(true) {
            String entry;
            String value;
            // Keys whose value resolves to null are skipped; when the keys run out the text is
            // returned, or null if it is empty.
            do {
                if (!iterator.hasNext()) {
                    entry = sb.toString();
                    return entry.isEmpty() ? null : new BaggageHeader(entry, 2);
                }

                entry = (String) iterator.next();
                if ("sentry-sample_rate".equals(entry)) {
                    value = io.sentry.c_2.b(baggage.c);
                } else if ("sentry-sample_rand".equals(entry)) {
                    value = io.sentry.c_2.b(baggage.d);
                } else {
                    value = (String) activeValues.get(entry);
                }
            } while(value == null);

            T_2 entryLogger = baggage.h;
            // At 64 members each further key is logged and skipped, but the loop still visits the
            // rest.
            if (itemCount >= 64) {
                entryLogger.q(S1_2.ERROR, "Not adding baggage value %s as the total number of list members would exceed the maximum of %s.", new Object[]{entry, 64});
            } else {
                try {
                    // URLEncoder writes spaces as '+', which is replaced with %20, so "a b"
                    // becomes "a%20b"; the first entry has an empty prefix.
                    String keyValuePair = prefix + URLEncoder.encode(entry, "UTF-8").replaceAll("\\+", "%20") + "=" + URLEncoder.encode(value, "UTF-8").replaceAll("\\+", "%20");
                    int headerSize = keyValuePair.length();
                    int totalSize = sb.length() + headerSize;
                    // The check counts the whole header, comma included; an entry that would pass
                    // 8192 is skipped, while a shorter later one can still fit.
                    if (totalSize > 8192) {
                        entryLogger.q(S1_2.ERROR, "Not adding baggage value %s as the total header value length would exceed the maximum of %s.", new Object[]{entry, 8192});
                    } else {
                        // Counter and prefix change only after a successful append.
                        ++itemCount;
                        sb.append(keyValuePair);
                        prefix = ",";
                    }
                } catch (Throwable e) {
                    entryLogger.z(S1_2.ERROR, e, "Unable to encode baggage key value pair (key=%s,value=%s).", new Object[]{entry, value});
                }
            }
        }
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "<" + this.value + '>';
            default:
                return super.toString();
        }
    }
}
