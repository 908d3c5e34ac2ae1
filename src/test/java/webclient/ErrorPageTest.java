/*
 * Requests the error page through TestServer, both directly with an errCode parameter and through
 * the container's handling of an unknown path. It checks the title, message, heading, localized
 * description and skin link, and checks that an unknown code is escaped.
 */
package webclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class ErrorPageTest {

    @Test
    void showsTheCodeAndItsTextsFromTheParameter() throws Exception {
        HttpResponse<String> page = TestServer.get("/public/error.jsp?errCode=404&skin=beach");
        // Asked for directly, the error page answers 200 whatever errCode it displays.
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("<title>404 - Page not found</title>"), page.body());
        assertTrue(page.body().contains("The page you asked for does not exist."));
        assertTrue(page.body().contains("Error 404"));
        assertTrue(page.body().contains("content=\"Web client for mail"), "description from ZmMsg");
        assertTrue(page.body().contains("skin.css?skin=beach&v=1"), "skin and version from the skin tag");
    }

    @Test
    void theContainerSendsAMissingPageHere() throws Exception {
        HttpResponse<String> page = TestServer.get("/no/such/page");
        // For an unknown path, the container keeps the 404 status while the error page supplies
        // the body.
        assertEquals(404, page.statusCode());
        assertTrue(page.body().contains("<title>404 - Page not found</title>"), page.body());
        assertTrue(page.body().contains("Error 404"));
    }

    @Test
    void aCodeWithoutTextsShowsMarkedKeysAndEscapesTheCode() throws Exception {
        // %3Cb%3E decodes to <b>. The code has no texts, so the page shows the message key, the
        // code plus Title, between ??? markers, escaped as it is in the heading.
        String body = TestServer.get("/public/error.jsp?errCode=%3Cb%3E").body();
        assertTrue(body.contains("Error &lt;b&gt;"), body);
        assertTrue(body.contains("???&lt;b&gt;Title???"), body);
    }
}
