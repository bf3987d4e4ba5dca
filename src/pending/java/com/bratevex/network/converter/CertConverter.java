package com.bratevex.network.converter;

import cg.b0;
import cg.s_2;

import com.bratevex.network.model.CertModel;

import df.Intrinsics;

import eg.b_2;

import oblanex.i0_2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kf.g_2;
import kf.k_2;

import kotlin.Pair;
import kotlin.text.Regex;

import qg.h_2;

import vg.f_2;
import vg.w_2;

/**
 * Turns a response body of `<tag>value</tag>` sections into a CertModel. An OpenVPN client config
 * is built only when the ca, cert, key and static_key sections are all present.
 */
public final class CertConverter implements f_2<b0, CertModel> {
    public static final class CertConverterFactory extends f_2.a_2 {
        @Override
        public f_2<b0, CertModel> responseBodyConverter(Type type, Annotation[] annotations, w_2 retrofit) {
            // This converter is returned only for CertModel. Returning null for any other type
            // lets Retrofit ask the next factory.
            if (Intrinsics.a(type, CertModel.class)) {
                return new CertConverter();
            }
            return null;
        }
    }

    @Override
    public CertModel convert(b0 value) throws IOException {
        String config = null;
        Intrinsics.f(value, "value");
        h_2 source = value.f();
        String content;
        try {
            s_2 contentType = value.b();
            Charset charset = null;
            if (contentType != null) {
                charset = contentType.a(lf.a_2.b);
            }
            // Without a content type, or when it names no charset, the text is decoded with
            // lf.a_2.b.
            content = source.v0(b_2.s(source, charset == null ? lf.a_2.b : charset));
        } catch (Throwable th) {
            i0_2.m(source, th);
            throw th;
        }
        i0_2.m(source, (Throwable) null);
        Intrinsics.f(content, "data");
        // Trim surrounding double quotes
        int end = content.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            boolean isQuote = content.charAt(!startFound ? start : end) == '"';
            if (!startFound) {
                if (!isQuote) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isQuote) {
                    break;
                }
                end--;
            }
        }
        // Two-character escapes `\n` and `\r` become real newline and carriage-return characters.
        // PEM blocks need real line breaks to stay valid.
        String data = lf.h_2.A(lf.h_2.A(content.subSequence(start, end + 1).toString(), "\\n", "\n", false, 4), "\\r", "\r", false, 4);
        // The body match is lazy and `[\s\S]` also matches newlines, so a section may span lines
        // and ends at the first closing tag. The closing name is captured on its own and is not
        // required to equal the opening one.
        kf.f_2 pairs = g_2.j(g_2.i(Regex.b(new Regex("<(\\w+)>([\\s\\S]*?)</(\\w+)>"), data, 0, 2), CertConverter$Companion$parseCert$result$1.x), CertConverter$Companion$parseCert$result$2.x);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = ((k_2) pairs).iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            // If a tag appears twice, the later value replaces the earlier one.
            linkedHashMap.put(pair.a(), pair.b());
        }
        Map<String, String> certMap = kotlin.collections.a_2.A(linkedHashMap);
        String ca = certMap.get("ca");
        String cert = certMap.get("cert");
        String key = certMap.get("key");
        String staticKey = certMap.get("static_key");
        // If any of the four sections is missing, config stays null. The fields read below are
        // looked up on their own and may each be null.
        if (ca != null && cert != null && key != null && staticKey != null) {
            StringBuilder sb = new StringBuilder();
            // `key-direction 1` pairs with the `<tls-auth>` block appended after the key.
            sb.append("client        \nconnect-retry 1\nconnect-retry-max 1\nresolv-retry 60\ndev tun\nnobind\npersist-tun\nremote-cert-tls server\nauth SHA256\ncipher AES-128-CBC\ntls-client\ntls-version-min 1.2\ntls-cipher TLS-DHE-RSA-WITH-AES-128-GCM-SHA256\nsetenv opt block-outside-dns\nverb 4\nkey-direction 1");
            sb.append('\n');
            appendTaggedValue(sb, "ca", ca).append('\n');
            appendTaggedValue(sb, "cert", cert).append('\n');
            appendTaggedValue(sb, "key", key).append('\n');
            sb.append("<tls-auth>");
            sb.append('\n');
            sb.append("#\n# 2048 bit OpenVPN static key\n#");
            sb.append('\n');
            sb.append(staticKey);
            sb.append('\n');
            sb.append("</tls-auth>");
            config = sb.toString();
        }
        String ikevKey = certMap.get("ikev_key");
        return new CertModel(config, ikevKey, certMap.get("remote_id"), certMap.get("username"), certMap.get("password"));
    }

    /**
     * Writes `<tag>`, a newline, the value, a newline and `</tag>`, with no trailing newline. The
     * same builder is returned for chaining. For example, ("ca", "X") writes `<ca>\nX\n</ca>`.
     */
    public static final StringBuilder appendTaggedValue(StringBuilder builder, String tag, String value) {
        builder.append("<" + tag + ">");
        builder.append("\n");
        builder.append(value);
        builder.append("\n");
        builder.append("</" + tag + ">");
        return builder;
    }
}
