package webclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** The REST view reached through the stand-in mailbox server's /home servlet. */
class RestViewTest {

    /** The month cell of that day: from its day link to the end of its table. */
    private static String cell(String body, String date) {
        // Only a day link matches, not the view=month links that carry the same date; when no day
        // link exists start is -1 and substring throws.
        int start = body.indexOf("view=day&amp;date=" + date);
        return body.substring(start, body.indexOf("</table>", start));
    }

    @Test
    void monthViewShowsTheMonthWithItsAppointments() throws Exception {
        String body = TestServer.get("/home/alice/Calendar?date=20261210").body();
        assertTrue(body.contains("<title>Calendar: December 2026</title>"), body);
        // alice's prefCalendarFirstDayOfWeek=1 puts Monday in the first column.
        assertTrue(Pattern.compile("HeaderCellsText'>\\s*Monday</td>").matcher(body).find(), "firstDOW 1 starts on Monday");
        // 1 December 2026 is a Tuesday, so the grid steps back (3 - 1 - 1 + 7) % 7 = 1 day to
        // Monday 30 November.
        assertTrue(body.indexOf("date=20261130\"") < body.indexOf("date=20261201\""), "the grid starts on Monday 30 November");
        // The event's time has no Z, so its 15:00 is read in alice's New York zone and shown as
        // is, in the folder's purple.
        assertTrue(cell(body, "20261210").contains("style='color:purple'>15:00 Budget meeting</span>"), body);
        // The lookahead bars any other ZhCalMonthDay class before the 10th's link, so the selected
        // marker must belong to that day's own cell.
        assertTrue(Pattern.compile("ZhCalMonthDaySelected'>(?:(?!ZhCalMonthDay).)*date=20261210\"", Pattern.DOTALL).matcher(body).find());
        assertTrue(body.contains("href=\"/home/alice/Calendar?view=month&amp;date=20261110\" accesskey=\"p\""));
        assertTrue(body.contains("America/New_York"));
        assertTrue(TestServer.get("/home/alice/Calendar").body().contains("class='ZhCalDOMT'"), "today's cell");
    }

    @Test
    void parametersMoveTheZoneTheColourAndTheToolbar() throws Exception {
        String body = TestServer.get("/home/alice/Calendar?date=20261210&tz=Asia/Tokyo&color=3").body();
        // Late call starts at 03:30 UTC on 11 December, which is 12:30 that same day at UTC+9.
        assertTrue(cell(body, "20261211").contains("12:30 Late call"), "03:30 UTC is the next day in Tokyo");
        assertTrue(body.contains("date=20261210&amp;tz=Asia%2FTokyo&amp;color=3"), body);
        assertTrue(body.contains("style='color:green'"));
        String newYork = TestServer.get("/home/alice/Calendar?date=20261210").body();
        // New York is UTC-5 in December, so the same call falls at 22:30 on the 10th.
        assertTrue(cell(newYork, "20261210").contains("22:30 Late call"), "and the evening before in New York");
        assertFalse(TestServer.get("/home/alice/Calendar?notoolbar=1").body().contains("class='TbTop'"));
    }

    @Test
    void freeBusyShowsBusyTimesWithoutNames() throws Exception {
        String body = TestServer.get("/home/alice?date=20261210").body();
        assertTrue(body.contains("<title>alice: December 2026</title>"), body);
        // The busy slot keeps its 15:00 but has no name after it.
        assertTrue(cell(body, "20261210").contains("style='color:blue'>15:00 </span>"), body);
        assertFalse(body.contains("Budget meeting"));
    }

    @Test
    void failuresShowTheirStatus() throws Exception {
        // No folder has id 999, so the appointment search fails with mail.NO_SUCH_FOLDER and the
        // page reports it.
        assertTrue(TestServer.get("/home/alice/Calendar?folderIds=999").body().contains("<div class='StatusCritical'>No such folder.</div>"));
        assertEquals(404, TestServer.get("/home/nobody/Calendar").statusCode());
        assertEquals(404, TestServer.get("/home/alice/Nothing").statusCode());
    }

    @Test
    void documentPageFramesTheNativeDocument() throws Exception {
        String body = TestServer.get("/home/alice/Briefcase/plan.html").body();
        assertTrue(body.contains("<title>plan.html</title>"), body);
        assertTrue(body.contains("src=\"/home/alice/Briefcase/plan.html?fmt=native\""));
        HttpResponse<String> nativeDoc = TestServer.get("/home/alice/Briefcase/plan.html?fmt=native");
        assertEquals("<h1>Plan</h1>", nativeDoc.body());
        // TestServer drops the default web.xml and its MIME mappings, so this type comes from the
        // application.
        assertTrue(nativeDoc.headers().firstValue("Content-Type").orElse("").startsWith("text/html"));
    }

    @Test
    void briefcaseListsItsDocuments() throws Exception {
        String body = TestServer.get("/home/alice/Briefcase").body();
        assertTrue(body.contains("<title>Briefcase</title>"), body);
        // The space is encoded as %20 in the link, and sizes are byte counts: abc is 3 and
        // <h1>Plan</h1> is 13.
        assertTrue(body.contains("<a href=\"/home/alice/Briefcase/My%20notes.txt\">My notes.txt</a></td>\n            <td class='RestDocSize'>3</td>"), body);
        assertTrue(body.contains("<a href=\"/home/alice/Briefcase/plan.html\">plan.html</a></td>\n            <td class='RestDocSize'>13</td>"));
        assertFalse(body.contains("no documents"));
        // Empty holds only folder.properties, which the document listing leaves out.
        assertTrue(TestServer.get("/home/alice/Empty").body().contains("This folder holds no documents."));
    }

    @Test
    void otherFoldersShowTheUnsupportedView() throws Exception {
        assertTrue(TestServer.get("/home/alice/Inbox").body().contains("This item cannot be shown here."));
    }
}
