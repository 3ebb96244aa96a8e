// Stand-in for com.welrefen.Tiny.util.HttpUtil of the maker's utility library (not served).
package com.welrefen.Tiny.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * POSTs a JSON body and returns the response body, whatever the status. I/O failures are thrown as
 * UncheckedIOException.
 */
public class HttpUtil {

	public static String doPost(String url, String json) {
		return doPost(url, json, Collections.emptyList());
	}

	public static String doPost(String url, String json, List<Header> headers) {
		HttpPost post = new HttpPost(url);
		headers.forEach(post::addHeader);
		post.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(post)) {
			return response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
