/*
 * Stand-in for the mailbox server's REST servlet, which cannot be had here. GET
 * /home/<account>[/<folder>[/<document>]] finds the target in the stand-in mailbox data, sets the
 * request attributes the REST view reads and forwards to /h/rest. It has no sign-in: no auth
 * token, CSRF off. fmt=native on a document answers with the file itself. An unknown account or
 * item answers 404.
 */
package standin;

import com.zimbra.cs.taglib.bean.ZMailboxBean;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RestServlet extends HttpServlet {

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        String path = req.getPathInfo() == null ? "" : req.getPathInfo().replaceAll("^/+|/+$", "");
        String[] parts = path.split("/");
        ZMailboxBean box = ZMailboxBean.byName(parts[0]);
        File folder = box != null && parts.length > 1 ? box.getFolder(parts[1]) : null;
        Properties folderProps = folder == null ? null : box.folderProperties(folder);
        File document = folder != null && parts.length > 2 && "document".equals(folderProps.getProperty("view"))
            ? new File(folder, parts[2]) : null;
        if (box == null || parts.length > 3 || (parts.length > 1 && folder == null)
                || (parts.length > 2 && (document == null || !document.isFile() || document.getName().equals("folder.properties")))) {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        if (document != null && "native".equals(req.getParameter("fmt"))) {
            String type = getServletContext().getMimeType(document.getName());
            if (type == null) type = URLConnection.guessContentTypeFromName(document.getName());
            resp.setContentType(type == null ? "application/octet-stream" : type);
            resp.setContentLengthLong(document.length());
            Files.copy(document.toPath(), resp.getOutputStream());
            return;
        }
        Properties account = box.getAccount();
        req.setAttribute("zimbra_csrfEnabled", Boolean.FALSE);
        req.setAttribute("zimbra_target_account_id", account.getProperty("id"));
        req.setAttribute("zimbra_target_account_name", box.getName());
        req.setAttribute("zimbra_target_account_prefLocale", account.getProperty("prefLocale"));
        req.setAttribute("zimbra_target_account_prefTimeZoneId", account.getProperty("prefTimeZoneId"));
        req.setAttribute("zimbra_target_account_prefSkin", account.getProperty("prefSkin"));
        req.setAttribute("zimbra_target_account_prefCalendarFirstDayOfWeek", account.getProperty("prefCalendarFirstDayOfWeek"));
        if (document != null) {
            req.setAttribute("zimbra_target_item_id", folderProps.getProperty("id"));
            req.setAttribute("zimbra_target_item_type", "document");
            req.setAttribute("zimbra_target_item_view", "document");
            req.setAttribute("zimbra_target_item_name", document.getName());
        } else if (folder != null) {
            req.setAttribute("zimbra_target_item_id", folderProps.getProperty("id"));
            req.setAttribute("zimbra_target_item_type", "folder");
            req.setAttribute("zimbra_target_item_view", folderProps.getProperty("view"));
            req.setAttribute("zimbra_target_item_name", folder.getName());
            req.setAttribute("zimbra_target_item_color", folderProps.getProperty("color"));
            req.setAttribute("zimbra_freebusy", folderProps.getProperty("freebusy"));
        } else {
            req.setAttribute("zimbra_target_item_id", ZMailboxBean.ROOT_ID);
            req.setAttribute("zimbra_target_item_type", "folder");
            req.setAttribute("zimbra_target_item_name", "");
            req.setAttribute("zimbra_freebusy", account.getProperty("freebusy"));
        }
        req.getRequestDispatcher("/h/rest").forward(req, resp);
    }
}
