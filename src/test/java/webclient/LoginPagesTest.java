/*
 * Fetches pages through TestServer and checks the rendered HTML: labels, escaping of request
 * values, the error header, the redirect form's hidden fields, validation of the login target, and
 * ruby markup chosen by the Accept-Language header.
 */
package webclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The external-user registration page and the post-login redirect page. */
class LoginPagesTest {

    @Test
    void registrationFormHasLabelsTheEscapedNameAndTheDomainsMaxLength() throws Exception {
        // %3Cx%3E decodes to <x>, which must come back escaped in the field's value attribute next
        // to the 512-character limit.
        String body = TestServer.get("/public/extuserprov.jsp?displayname=%3Cx%3E").body();
        assertTrue(body.contains("<title>External user registration</title>"), body);
        assertTrue(body.contains(">Display name:</label>"));
        assertTrue(body.contains(">Confirm:</label>"));
        assertTrue(body.contains("value=\"&lt;x&gt;\" size=\"40\" maxlength=\"512\""));
        assertTrue(body.contains("var emptyPass = \"Please enter a password in both fields.\""));
        assertTrue(body.contains("class=\"errorMessage\" style=\"display:none\""));
        // checkPasswords() cancels the submit only if every element its script looks up is there.
        java.util.regex.Matcher lookup = java.util.regex.Pattern.compile("getElementById\\(\"(\\w+)\"\\)").matcher(body);
        while (lookup.find()) assertTrue(body.contains(" id=\"" + lookup.group(1) + "\""), lookup.group(1));
    }

    @Test
    void registrationErrorHeaderShowsItsMessage() throws Exception {
        // A known code makes the error header visible with its message; an unknown one shows the
        // code between ??? markers.
        String known = TestServer.get("/public/extuserprov.jsp", "errorCode", "bothPasswordsMustMatch").body();
        assertTrue(known.contains("style=\"display:block\""), known);
        assertTrue(known.contains("Both passwords must match.</td>"));
        String unknown = TestServer.get("/public/extuserprov.jsp", "errorCode", "noSuchCode").body();
        assertTrue(unknown.contains("???noSuchCode???"), unknown);
    }

    @Test
    void redirectFormCarriesTheCookedTokenAndClient() throws Exception {
        // a%22b decodes to a"b and %3Cc%3E to <c>; each must be attribute-escaped in its hidden
        // field, and a request without client must omit that field.
        String body = TestServer.get("/h/postLoginRedirect?zauthtoken=a%22b&client=%3Cc%3E").body();
        assertTrue(body.contains("<title>Web Client</title>"), body);
        assertTrue(body.contains("action=\"/public/login.jsp\""));
        assertTrue(body.contains("name=\"zauthtoken\" value=\"a&quot;b\""));
        assertTrue(body.contains("name=\"client\" value=\"&lt;c&gt;\""));
        assertFalse(TestServer.get("/h/postLoginRedirect?zauthtoken=t").body().contains("name=\"client\""));
    }

    @Test
    void redirectTargetFromTheLoginServletIsValidated() throws Exception {
        // The encoded target decodes to /mail?a=1&b=2, and the ampersand is escaped in the action
        // attribute. An absolute https URL is also kept.
        assertTrue(TestServer.get("/test/login?target=/mail%3Fa%3D1%26b%3D2").body()
            .contains("action=\"/mail?a=1&amp;b=2\""));
        assertTrue(TestServer.get("/test/login?target=https://example.org/x").body()
            .contains("action=\"https://example.org/x\""));
        // A script URL, a protocol-relative URL and a bare relative name are each refused, so the
        // form falls back to /public/login.jsp.
        for (String refused : new String[] {"javascript:alert(1)", "//evil.example/x", "mail"}) {
            String body = TestServer.get("/test/login?target=" + java.net.URLEncoder.encode(refused, "UTF-8")).body();
            assertTrue(body.contains("action=\"/public/login.jsp\""), refused);
        }
        // With postLoginUrl present next to target, the page still answers 200 but uses the
        // fallback action.
        assertEquals(200, TestServer.get("/test/login?target=/x&postLoginUrl=/y").statusCode());
        assertTrue(TestServer.get("/test/login?target=/x&postLoginUrl=/y").body().contains("action=\"/public/login.jsp\""));
    }

    @Test
    void rubyAnnotatesOnlyForJapanese() throws Exception {
        // base and text are the percent-encoded UTF-8 forms of the kanji and kana that appear in
        // the expected markup.
        String query = "/ruby.jsp?base=%E6%BC%A2%E5%AD%97&text=%E3%81%8B%E3%82%93%E3%81%98";
        assertTrue(TestServer.get(query, "Accept-Language", "ja").body()
            .contains("<p><ruby><rb>漢字</rb><rp>(</rp><rt>かんじ</rt><rp>)</rp></ruby>"));
        assertTrue(TestServer.get(query, "Accept-Language", "en-US").body().contains("<p>漢字</p>"));
        // An empty reading gives plain escaped text even for Japanese.
        assertTrue(TestServer.get("/ruby.jsp?base=%3Cb%3E&text=", "Accept-Language", "ja").body().contains("<p>&lt;b&gt;</p>"));
    }
}
