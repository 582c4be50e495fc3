/*
 * Checks that Content picks its string dictionary from the default locale, with English as the
 * fallback.
 */
package com.pelratia.union;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

	@Test
	public void phoneLanguagePicksTheDictionaryAndOthersFallBackToEnglish() {
		Locale phone = Locale.getDefault();
		try {
			Locale.setDefault(Locale.KOREA);
			Content.InitLanguage();
			assertEquals("확인", Content.Instance.GetString(Content.Sure));
			Locale.setDefault(Locale.FRANCE);
			Content.InitLanguage();
		} finally {
			// Restoring the locale keeps later tests unaffected; the assertions below still see
			// the English dictionary loaded under France.
			Locale.setDefault(phone);
		}
		assertEquals("Cancel", Content.Instance.GetString(Content.Cancel));
		assertEquals("Отмена", Content.Instance.GetString(Content.Cancel, "ru"));
		assertEquals("", Content.Instance.GetString("missing"));
	}
}
