/*
 * Renders the HTML page on which an external user registers a display name and password, posting
 * to /service/extuserprov/. _jspService writes the static markup in document order and calls one
 * private helper per tag. Each helper returns true only when its tag asks to skip the rest of the
 * page, and _jspService then returns at once. The early helpers set the locale, the message
 * bundles and the variables client, version, validationErrorCode, domainInfo and favIconUrl, which
 * later helpers read, so their call order matters. Classic tag handlers come from pools created in
 * _jspInit and released in _jspDestroy, while simple tags are built and destroyed on each use.
 */
package org.apache.jsp.public_;

import com.zimbra.cs.taglib.bean.BeanUtils;
import com.zimbra.cs.taglib.tag.GetDomainInfoTag;
import com.zimbra.cs.taglib.tag.GetFavIconTag;
import com.zimbra.cs.taglib.tag.i18n.MessageTag;
import com.zimbra.cs.taglib.tag.i18n.SetBundleTag;
import com.zimbra.cs.taglib.tag.i18n.SetLocaleTag;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.el.ExpressionFactory;
import javax.servlet.DispatcherType;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.el.JspValueExpression;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.functions.Functions;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.rt.core.IfTag;
import org.apache.taglibs.standard.tag.rt.core.ParamTag;
import org.apache.taglibs.standard.tag.rt.core.SetTag;
import org.apache.taglibs.standard.tag.rt.core.UrlTag;
import org.apache.taglibs.standard.tag.rt.core.WhenTag;
import org.apache.tomcat.InstanceManager;

/**
 * Servlet for the page. One instance serves concurrent requests, so per-request state lives in
 * locals and the PageContext, while the fields hold only the shared pools and the lazily fetched
 * factories.
 */
public final class extuserprov_jsp extends HttpJspBase
    implements JspSourceDependent,
                 JspSourceImports {

/**
 * Binds the EL function zm:getServerName to BeanUtils.getServerName(PageContext); passed only to
 * the evaluation that supplies the domain lookup key.
 */
private static ProtectedFunctionMapper zmGetServerNameFnMap= ProtectedFunctionMapper.getMapForFunction("zm:getServerName", BeanUtils.class, "getServerName", new Class[] {PageContext.class});
/**
 * Maps fn:escapeXml to the JSTL Functions implementation; used only for the echoed displayname and
 * password values in the form.
 */
private static ProtectedFunctionMapper escapeXmlFnMap= ProtectedFunctionMapper.getMapForFunction("fn:escapeXml", Functions.class, "escapeXml", new Class[] {String.class});
/**
 * Maps zm:boolean to Boolean.valueOf(String), so only "true" in any letter case yields true; a
 * null argument is coerced to an empty string and gives false.
 */
private static ProtectedFunctionMapper booleanFnMap= ProtectedFunctionMapper.getMapForFunction("zm:boolean", Boolean.class, "valueOf", new Class[] {String.class});

  /**
   * Shared factory that hands out the PageContext at the start of _jspService and takes it back in
   * its finally block.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Included resources this page depends on, filled once in the static block and returned by
   * getDependants.
   */
  private static Map<String,Long> _jspx_dependants;

  /**
   * Package imports reported to the container; built once and never changed afterwards.
   */
  private static final Set<String> _jspx_imports_packages;

  private static final Set<String> _jspx_imports_classes;

  static {
    // Runs once at class load; the capacity of 1 matches the single dependency put into the map.
    _jspx_dependants = new HashMap<String,Long>(1);
    _jspx_dependants.put("/public/setResourceBundle.jsp", Long.valueOf(1777295801543L));
    // LinkedHashSet keeps the three packages in the order they are added.
    _jspx_imports_packages = new LinkedHashSet<String>(3);
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_classes = null;
  }

  /**
   * Each pool keeps reusable handlers for one tag with one attribute set, such as c:set with var
   * and value and no body. A pooled handler goes only to a tag with the same attributes, because
   * it keeps the values set on it.
   */
  private TagHandlerPool _jspx_tagPool_c_set_var_value_nobody;
  private TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;
  private TagHandlerPool _jspx_tagPool_c_url_value;
  private TagHandlerPool _jspx_tagPool_c_param_value_name_nobody;
  private TagHandlerPool _jspx_tagPool_c_if_test;
  private TagHandlerPool _jspx_tagPool_fmt_message_var_key_nobody;
  private TagHandlerPool _jspx_tagPool_c_url_value_nobody;
  private TagHandlerPool _jspx_tagPool_fmt_message_key_bundle_nobody;
  private TagHandlerPool _jspx_tagPool_c_choose;
  private TagHandlerPool _jspx_tagPool_c_when_test;
  private TagHandlerPool _jspx_tagPool_c_otherwise;

  /**
   * Both fields are volatile so the double-checked locking in the two getters below hands other
   * threads a fully built object.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  /**
   * Reports the one included resource this page depends on, together with the value recorded for
   * it.
   */
  public Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  public Set<String> getPackageImports() {
    return _jspx_imports_packages;
  }

  public Set<String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Lazily fetches the EL factory from the application's JSP context. The check outside the lock
   * keeps the common path lock-free, and the check inside stops two threads from both assigning.
   * The c:set helpers use it to build their value expressions.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Lazily obtains the InstanceManager that runs injection and lifecycle callbacks on tag
   * handlers. newInstance and destroyInstance on it bracket each simple tag, and releaseTag uses
   * it to dispose of pooled handlers that are not reused.
   */
  public InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Called once before the first request. Every pool must exist by then, because the helpers call
   * get on them with no null check.
   */
  public void _jspInit() {
    _jspx_tagPool_c_set_var_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_param_value_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_var_key_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_bundle_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pooled handler when the servlet is taken out of service; the pools must not be
   * used after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_c_set_var_value_nobody.release();
    _jspx_tagPool_fmt_message_key_nobody.release();
    _jspx_tagPool_c_url_value.release();
    _jspx_tagPool_c_param_value_name_nobody.release();
    _jspx_tagPool_c_if_test.release();
    _jspx_tagPool_fmt_message_var_key_nobody.release();
    _jspx_tagPool_c_url_value_nobody.release();
    _jspx_tagPool_fmt_message_key_bundle_nobody.release();
    _jspx_tagPool_c_choose.release();
    _jspx_tagPool_c_when_test.release();
    _jspx_tagPool_c_otherwise.release();
  }

  /**
   * Writes the whole page for one request. Markup and helper calls alternate in document order,
   * and any helper returning true ends the method early, which still runs the finally block.
   */
  public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws IOException, ServletException {

    final String _jspx_method = request.getMethod();
    // Only GET, POST and HEAD are served normally. An error dispatch is rendered whatever its
    // method, so this page can still show output while handling an error raised by, for example, a
    // PUT request.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final PageContext pageContext;
    // out may be swapped for nested body writers while tags run; _jspx_out keeps the top-level
    // writer for the error path.
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type is set before the page context obtains its writer, so the UTF-8 charset
      // applies to all output.
      response.setContentType("text/html; charset=UTF-8");
      // Arguments: no error page, no HTTP session is created or joined, an 8192-character buffer,
      // and auto-flush when it fills. Until the buffer first flushes, the error path can still
      // discard the partial page.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n");
      // The locale must be set first, so that the bundles loaded next are resolved against the
      // request's locale.
      if (_jspx_meth_fmt_setLocale_0(_jspx_page_context)) {
        return;
      }
      out.write("<!--\n * ***** BEGIN LICENSE BLOCK *****\n * Zimbra Collaboration Suite Web Client\n * Copyright (C) 2011, 2013, 2014, 2016 Example Vendor Ltd.\n *\n * This program is free software: you can redistribute it and/or modify it under\n * the terms of the GNU General Public License as published by the Free Software Foundation,\n * version 2 of the License.\n *\n * This program is distributed in the hope that it will be useful, but WITHOUT ANY WARRANTY;\n * without even the implied warranty of MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE.\n * See the GNU General Public License for more details.\n * You should have received a copy of the GNU General Public License along with this program.\n * If not, see <https://www.gnu.org/licenses/>.\n * ***** END LICENSE BLOCK *****\n-->\n");
      // Bundle 0 becomes the request's default for message tags without a bundle attribute;
      // bundles 1 and 2 are only stored under the variables zhmsg and zmsg.
      if (_jspx_meth_fmt_setBundle_0(_jspx_page_context)) {
        return;
      }
      if (_jspx_meth_fmt_setBundle_1(_jspx_page_context)) {
        return;
      }
      if (_jspx_meth_fmt_setBundle_2(_jspx_page_context)) {
        return;
      }
      out.write("<html>\n\n");
      // These three variables must exist before the head and body markup reads them;
      // validationErrorCode drives both the visibility and the text of the error box.
      if (_jspx_meth_c_set_0(_jspx_page_context)) {
        return;
      }
      if (_jspx_meth_c_set_1(_jspx_page_context)) {
        return;
      }
      if (_jspx_meth_c_set_2(_jspx_page_context)) {
        return;
      }
      out.write("<head><title>");
      if (_jspx_meth_fmt_message_0(_jspx_page_context)) {
        return;
      }
      out.write("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"");
      if (_jspx_meth_c_url_0(_jspx_page_context)) {
        return;
      }
      out.write("\">\n<link rel=\"stylesheet\" type=\"text/css\" href=\"");
      if (_jspx_meth_c_url_1(_jspx_page_context)) {
        return;
      }
      out.write('"');
      out.write('>');
      out.write('\n');
      //  zm:getDomainInfo
      GetDomainInfoTag zm_getDomainInfo_0 = new GetDomainInfoTag();
      _jsp_getInstanceManager().newInstance(zm_getDomainInfo_0);
      try {
        zm_getDomainInfo_0.setJspContext(_jspx_page_context);
        zm_getDomainInfo_0.setVar("domainInfo");
        zm_getDomainInfo_0.setBy("virtualHostname");
        // The server name taken from the request is the lookup key. The result, stored as
        // domainInfo, supplies the maxlength of the three form inputs.
        zm_getDomainInfo_0.setValue((String) PageContextImpl.proprietaryEvaluate("${zm:getServerName(pageContext)}", String.class, _jspx_page_context, zmGetServerNameFnMap));
        zm_getDomainInfo_0.doTag();
      } finally {
        _jsp_getInstanceManager().destroyInstance(zm_getDomainInfo_0);
      }
      // The order matters here: getFavIcon sets favIconUrl, c_if_2 fills it from the bundle only
      // while it is still empty, and c_url_2 then writes it into the shortcut icon link.
      if (_jspx_meth_zm_getFavIcon_0(_jspx_page_context)) {
        return;
      }
      if (_jspx_meth_c_if_2(_jspx_page_context)) {
        return;
      }
      out.write("<link rel=\"SHORTCUT ICON\" href=\"");
      if (_jspx_meth_c_url_2(_jspx_page_context)) {
        return;
      }
      out.write("\">\n\n</head>\n<body>\n\n<div id=\"modifiedLogin\" class=\"LoginScreen\">\n\t\t<div class=\"modernCenter\">\n\t\t\t<div class=\"modernContentBox\">\n\t\t\t<div class=\"extuserprovLogo\"><a href=\"");
      // The banner link's href is the localized splashScreenCompanyURL text from the default
      // bundle.
      if (_jspx_meth_fmt_message_2(_jspx_page_context)) {
        return;
      }
      out.write("\" id=\"bannerLink\" target=\"_new\">\n\t\t\t\t<span class=\"ImgLoginBanner\"></span>\n\t\t\t</a></div>\n\n\t\t\t<form id=\"zLoginForm\" action=\"/service/extuserprov/\" method=\"post\" onsubmit=\"return checkPasswords();\">\n\n\t\t\t<div id=\"ZLoginErrorPanel\" class=\"errorMessage\" style=\"");
      // The box is rendered visible only when validationErrorCode is non-empty. c_if_3 uses the same
      // test, so the box and its text always appear together; checkPasswords() shows it too.
      out.write((String) PageContextImpl.proprietaryEvaluate("${not empty validationErrorCode ? 'display:block': 'display:none'}", String.class, _jspx_page_context, null));
      out.write("\">\n\t\t\t\t<table>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td id=\"errorMessage\">\n\t\t\t\t\t\t\t");
      if (_jspx_meth_c_if_3(_jspx_page_context)) {
        return;
      }
      out.write("</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t</div>\n\n\t\t\t<table id=\"modernForm\" class=\"form\">\n\t\t\t\t<div class=\"loginSection\">\n\t\t\t\t\t");
      // Chooses between a lone launch button and the full registration form; c_when_0 holds the
      // test.
      if (_jspx_meth_c_choose_0(_jspx_page_context)) {
        return;
      }
      out.write("</div>\n\t\t\t</table>\n\n\t\t\t</form>\n\t\t\t</div>\n\n\t\t\t<div class=\"decor1\"></div>\n\t\t</div>\n\n\t\t<div class=\"Footer\">\n\t\t<div id=\"ZLoginNotice\" class=\"legalNotice-small\">");
      // Legal notice text from the default bundle under the key clientLoginNotice.
      if (_jspx_meth_fmt_message_9(_jspx_page_context)) {
        return;
      }
      out.write("</div>\n\n\t\t<div class=\"copyright\">\n\t\t\t");
      if (_jspx_meth_c_choose_1(_jspx_page_context)) {
        return;
      }
      // The script sets the confirmPassword label row to table-row. The form branch of c_choose_0
      // writes that row with display:none, so the label becomes visible only when scripting runs.
      out.write("</div>\n\t\t</div>\n\t</div>\n<script>\n\tdocument.getElementById(\"confirmPassword\").style.display= \"table-row\";\n\tfunction checkPasswords() {\n\t\tvar password = document.getElementById(\"password\").value;\n\t\tvar password2 = document.getElementById(\"password2\").value;\n\t\tvar isError = false;\n\t\tvar emptyPass = \"");
      // The two localized messages are placed inside JavaScript string literals, in order:
      // emptyPassword, then bothPasswordsMustMatch.
      if (_jspx_meth_fmt_message_12(_jspx_page_context)) {
        return;
      }
      out.write("\";\n\t\tvar bothPassMustMatch = \"");
      if (_jspx_meth_fmt_message_13(_jspx_page_context)) {
        return;
      }
      // The mismatch check runs after the empty check, so its message wins. With password "a" and
      // password2 "" the box shows bothPasswordsMustMatch, while two empty fields keep
      // emptyPassword. Returning false cancels the submit.
      out.write("\";\n\t\tif (password == '' || password2 == '') {\n\t\t\tdocument.getElementById(\"errorMessage\").innerHTML = emptyPass;\n\t\t\tisError = true;\n\t\t}\n\t\tif(password != password2){\n\t\t\tdocument.getElementById(\"errorMessage\").innerHTML = bothPassMustMatch;\n\t\t\tisError = true;\n\t\t}\n\t\tif (isError)\n\t\t\tdocument.getElementById(\"ZLoginErrorPanel\").style.display = \"block\";\n\t\treturn !isError;\n\t}\n</script>\n</body>\n</html>");
    } catch (Throwable t) {
      // SkipPageException means a tag ended the page on purpose; it is swallowed, and only the
      // page context is released.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means output already went straight to the client, so there is
        // nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed the partial page cannot be taken back, so it is
            // flushed. Otherwise the buffer is cleared, so error handling starts from empty
            // output.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // Without a page context, because getPageContext itself failed, the Throwable is wrapped
        // in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a helper reports SKIP_PAGE.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Stores the request's locale, coerced to a string such as "en_US", as the request-scope locale
   * for the fmt tags. It always returns false, because a simple tag can only end the page by
   * throwing, not through a return code.
   */
  private boolean _jspx_meth_fmt_setLocale_0(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setLocale
    SetLocaleTag _jspx_th_fmt_setLocale_0 = new SetLocaleTag();
    // newInstance runs injection and lifecycle callbacks before any setter is called;
    // destroyInstance in the finally block reverses this even if doTag throws.
    _jsp_getInstanceManager().newInstance(_jspx_th_fmt_setLocale_0);
    try {
      _jspx_th_fmt_setLocale_0.setJspContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setValue((String) PageContextImpl.proprietaryEvaluate("${pageContext.request.locale}", String.class, _jspx_page_context, null));
      _jspx_th_fmt_setLocale_0.setScope("request");
      _jspx_th_fmt_setLocale_0.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(_jspx_th_fmt_setLocale_0);
    }
    return false;
  }

  /**
   * Loads the ZmMsg base name as the request-scope default localization context. Every fmt:message
   * here without a bundle attribute uses it: messages 0, 1, 2, 4 to 9, and 11.
   */
  private boolean _jspx_meth_fmt_setBundle_0(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_0 = new SetBundleTag();
    _jsp_getInstanceManager().newInstance(_jspx_th_fmt_setBundle_0);
    try {
      _jspx_th_fmt_setBundle_0.setJspContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setBasename("/messages/ZmMsg");
      _jspx_th_fmt_setBundle_0.setScope("request");
      _jspx_th_fmt_setBundle_0.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(_jspx_th_fmt_setBundle_0);
    }
    return false;
  }

  /**
   * Loads ZhMsg into the request variable zhmsg without changing the default. Messages 3, 10, 12
   * and 13 read it through ${zhmsg}, so this helper must run before them.
   */
  private boolean _jspx_meth_fmt_setBundle_1(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_1 = new SetBundleTag();
    _jsp_getInstanceManager().newInstance(_jspx_th_fmt_setBundle_1);
    try {
      _jspx_th_fmt_setBundle_1.setJspContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_1.setBasename("/messages/ZhMsg");
      _jspx_th_fmt_setBundle_1.setVar("zhmsg");
      _jspx_th_fmt_setBundle_1.setScope("request");
      _jspx_th_fmt_setBundle_1.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(_jspx_th_fmt_setBundle_1);
    }
    return false;
  }

  /**
   * Loads ZMsg into the request-scope variable zmsg, kept apart from the default bundle set by
   * setBundle_0.
   */
  private boolean _jspx_meth_fmt_setBundle_2(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_2 = new SetBundleTag();
    _jsp_getInstanceManager().newInstance(_jspx_th_fmt_setBundle_2);
    try {
      _jspx_th_fmt_setBundle_2.setJspContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_2.setBasename("/messages/ZMsg");
      _jspx_th_fmt_setBundle_2.setVar("zmsg");
      _jspx_th_fmt_setBundle_2.setScope("request");
      _jspx_th_fmt_setBundle_2.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(_jspx_th_fmt_setBundle_2);
    }
    return false;
  }

  /**
   * Copies the request parameter client into the page variable client, the default scope of c:set.
   * When the parameter is absent the value is null, and c:set then removes the variable rather
   * than storing null.
   */
  private boolean _jspx_meth_c_set_0(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_set_0 = (SetTag) _jspx_tagPool_c_set_var_value_nobody.get(SetTag.class);
    boolean _jspx_th_c_set_0_reused = false;
    try {
      _jspx_th_c_set_0.setPageContext(_jspx_page_context);
      _jspx_th_c_set_0.setParent(null);
      _jspx_th_c_set_0.setVar("client");
      // The value is evaluated here, before doStartTag, through a fresh value expression; the
      // first constructor string only labels that expression in error messages.
      _jspx_th_c_set_0.setValue(new JspValueExpression("/public/extuserprov.jsp(29,0) '${param.client}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${param.client}",Object.class)).getValue(_jspx_page_context.getELContext()));
      _jspx_th_c_set_0.doStartTag();
      // SKIP_PAGE from doEndTag is passed up as true, so _jspService stops writing and returns.
      if (_jspx_th_c_set_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_set_var_value_nobody.reuse(_jspx_th_c_set_0);
      // Setting the flag after reuse tells releaseTag not to destroy a handler that the pool owns
      // again.
      _jspx_th_c_set_0_reused = true;
    } finally {
      // While the flag is still false, after an exception or the SKIP_PAGE return, releaseTag
      // calls release on the handler and destroys it instead of leaving it pooled.
      JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
    }
    return false;
  }

  /**
   * Reads the context init parameter zimbraCacheBusterVersion into the page variable version. Both
   * stylesheet URLs append it as the v parameter, so a new value changes those URLs.
   */
  private boolean _jspx_meth_c_set_1(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_set_1 = (SetTag) _jspx_tagPool_c_set_var_value_nobody.get(SetTag.class);
    boolean _jspx_th_c_set_1_reused = false;
    try {
      _jspx_th_c_set_1.setPageContext(_jspx_page_context);
      _jspx_th_c_set_1.setParent(null);
      _jspx_th_c_set_1.setVar("version");
      _jspx_th_c_set_1.setValue(new JspValueExpression("/public/extuserprov.jsp(30,0) '${initParam.zimbraCacheBusterVersion}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${initParam.zimbraCacheBusterVersion}",Object.class)).getValue(_jspx_page_context.getELContext()));
      _jspx_th_c_set_1.doStartTag();
      if (_jspx_th_c_set_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_set_var_value_nobody.reuse(_jspx_th_c_set_1);
      _jspx_th_c_set_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_set_1, _jsp_getInstanceManager(), _jspx_th_c_set_1_reused);
    }
    return false;
  }

  /**
   * Takes the first non-empty source: an errorCode attribute in any scope, then the errorCode
   * request header, else null. With no attribute and the header errorCode: X, validationErrorCode
   * becomes "X". With an empty attribute and no header it is null, c:set removes it, and the error
   * box stays hidden.
   */
  private boolean _jspx_meth_c_set_2(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_set_2 = (SetTag) _jspx_tagPool_c_set_var_value_nobody.get(SetTag.class);
    boolean _jspx_th_c_set_2_reused = false;
    try {
      _jspx_th_c_set_2.setPageContext(_jspx_page_context);
      _jspx_th_c_set_2.setParent(null);
      _jspx_th_c_set_2.setVar("validationErrorCode");
      _jspx_th_c_set_2.setValue(new JspValueExpression("/public/extuserprov.jsp(31,0) '${not empty errorCode ? errorCode : (not empty header['errorCode'] ) ? header['errorCode'] : null}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty errorCode ? errorCode : (not empty header['errorCode'] ) ? header['errorCode'] : null}",Object.class)).getValue(_jspx_page_context.getELContext()));
      _jspx_th_c_set_2.doStartTag();
      if (_jspx_th_c_set_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_set_var_value_nobody.reuse(_jspx_th_c_set_2);
      _jspx_th_c_set_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_set_2, _jsp_getInstanceManager(), _jspx_th_c_set_2_reused);
    }
    return false;
  }

  /**
   * Writes the localized externalUserRegistration text, from the default bundle, inside the title
   * element.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("externalUserRegistration");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  /**
   * Builds the combined stylesheet URL: the nested c:param children add skin, v and, when given,
   * customerDomain as encoded query parameters. The context path is prefixed because the value
   * starts with a slash. For example, skin blue, version 7, no customerDomain and context /app
   * give /app/css/common,login,zhtml.css?skin=blue&v=7.
   */
  private boolean _jspx_meth_c_url_0(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_0 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_0_reused = false;
    try {
      _jspx_th_c_url_0.setPageContext(_jspx_page_context);
      _jspx_th_c_url_0.setParent(null);
      _jspx_th_c_url_0.setValue("/css/common,login,zhtml.css");
      // EVAL_BODY_BUFFERED makes the tag capture its body in a pushed BodyContent,
      // EVAL_BODY_INCLUDE writes straight to the current writer, and SKIP_BODY bypasses the
      // children.
      int _jspx_eval_c_url_0 = _jspx_th_c_url_0.doStartTag();
      if (_jspx_eval_c_url_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_c_url_0 != Tag.EVAL_BODY_INCLUDE) {
          // Pushes a BodyContent and hands it to the tag; the popBody below must pair with it.
          JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_url_0);
        }
        int evalDoAfterBody;
        do {
          // The parameters attach to this URL tag in this call order, which fixes the order of the
          // query string.
          if (_jspx_meth_c_param_0(_jspx_th_c_url_0, _jspx_page_context)) {
            return true;
          }
          if (_jspx_meth_c_param_1(_jspx_th_c_url_0, _jspx_page_context)) {
            return true;
          }
          if (_jspx_meth_c_if_0(_jspx_th_c_url_0, _jspx_page_context)) {
            return true;
          }
          // The body runs again only while doAfterBody returns EVAL_BODY_AGAIN.
          evalDoAfterBody = _jspx_th_c_url_0.doAfterBody();
        } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
        // Restores the previous writer only when a buffered body was pushed above.
        if (_jspx_eval_c_url_0 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      // doEndTag writes the finished URL, with its collected parameters, into the href attribute.
      if (_jspx_th_c_url_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_0);
      _jspx_th_c_url_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_0, _jsp_getInstanceManager(), _jspx_th_c_url_0_reused);
    }
    return false;
  }

  /**
   * Adds skin=${skin} to the parent URL. skin is not set in this page, so EL searches the page,
   * request, session and application scopes, and a null result becomes an empty string.
   */
  private boolean _jspx_meth_c_param_0(JspTag _jspx_th_c_url_0, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:param
    ParamTag _jspx_th_c_param_0 = (ParamTag) _jspx_tagPool_c_param_value_name_nobody.get(ParamTag.class);
    boolean _jspx_th_c_param_0_reused = false;
    try {
      _jspx_th_c_param_0.setPageContext(_jspx_page_context);
      _jspx_th_c_param_0.setParent((Tag) _jspx_th_c_url_0);
      _jspx_th_c_param_0.setName("skin");
      _jspx_th_c_param_0.setValue((String) PageContextImpl.proprietaryEvaluate("${skin}", String.class, _jspx_page_context, null));
      _jspx_th_c_param_0.doStartTag();
      if (_jspx_th_c_param_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_param_value_name_nobody.reuse(_jspx_th_c_param_0);
      _jspx_th_c_param_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_param_0, _jsp_getInstanceManager(), _jspx_th_c_param_0_reused);
    }
    return false;
  }

  /**
   * Adds v, taken from the version variable set by c_set_1, which has already run by the time the
   * head is written.
   */
  private boolean _jspx_meth_c_param_1(JspTag _jspx_th_c_url_0, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:param
    ParamTag _jspx_th_c_param_1 = (ParamTag) _jspx_tagPool_c_param_value_name_nobody.get(ParamTag.class);
    boolean _jspx_th_c_param_1_reused = false;
    try {
      _jspx_th_c_param_1.setPageContext(_jspx_page_context);
      _jspx_th_c_param_1.setParent((Tag) _jspx_th_c_url_0);
      _jspx_th_c_param_1.setName("v");
      _jspx_th_c_param_1.setValue((String) PageContextImpl.proprietaryEvaluate("${version}", String.class, _jspx_page_context, null));
      _jspx_th_c_param_1.doStartTag();
      if (_jspx_th_c_param_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_param_value_name_nobody.reuse(_jspx_th_c_param_1);
      _jspx_th_c_param_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_param_1, _jsp_getInstanceManager(), _jspx_th_c_param_1_reused);
    }
    return false;
  }

  /**
   * Adds the third parameter only when the customerDomain request parameter is non-empty; an
   * absent or empty one leaves the URL with just skin and v.
   */
  private boolean _jspx_meth_c_if_0(JspTag _jspx_th_c_url_0, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_if_0 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
    boolean _jspx_th_c_if_0_reused = false;
    try {
      _jspx_th_c_if_0.setPageContext(_jspx_page_context);
      _jspx_th_c_if_0.setParent((Tag) _jspx_th_c_url_0);
      // The test is coerced to boolean; a missing parameter counts as empty, so the result is
      // false.
      _jspx_th_c_if_0.setTest((Boolean) PageContextImpl.proprietaryEvaluate("${not empty param.customerDomain}", boolean.class, _jspx_page_context, null));
      int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
      if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
        int evalDoAfterBody;
        do {
          if (_jspx_meth_c_param_2(_jspx_th_c_if_0, _jspx_page_context)) {
            return true;
          }
          evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
        } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
      _jspx_th_c_if_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_if_0, _jsp_getInstanceManager(), _jspx_th_c_if_0_reused);
    }
    return false;
  }

  /**
   * Passes customerDomain through unchanged, and the URL tag encodes it: for example, "a b"
   * becomes "a+b".
   */
  private boolean _jspx_meth_c_param_2(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:param
    ParamTag _jspx_th_c_param_2 = (ParamTag) _jspx_tagPool_c_param_value_name_nobody.get(ParamTag.class);
    boolean _jspx_th_c_param_2_reused = false;
    try {
      _jspx_th_c_param_2.setPageContext(_jspx_page_context);
      // The direct parent is the c:if, but the parameter still reaches the URL tag, because it
      // searches up its ancestors for a tag that accepts parameters.
      _jspx_th_c_param_2.setParent((Tag) _jspx_th_c_if_0);
      _jspx_th_c_param_2.setName("customerDomain");
      _jspx_th_c_param_2.setValue((String) PageContextImpl.proprietaryEvaluate("${param.customerDomain}", String.class, _jspx_page_context, null));
      _jspx_th_c_param_2.doStartTag();
      if (_jspx_th_c_param_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_param_value_name_nobody.reuse(_jspx_th_c_param_2);
      _jspx_th_c_param_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_param_2, _jsp_getInstanceManager(), _jspx_th_c_param_2_reused);
    }
    return false;
  }

  /**
   * Same shape as c_url_0 but for /css/skin.css, with the same skin, v and optional customerDomain
   * parameters, so both links carry the same query string.
   */
  private boolean _jspx_meth_c_url_1(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_1 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_1_reused = false;
    try {
      _jspx_th_c_url_1.setPageContext(_jspx_page_context);
      _jspx_th_c_url_1.setParent(null);
      _jspx_th_c_url_1.setValue("/css/skin.css");
      int _jspx_eval_c_url_1 = _jspx_th_c_url_1.doStartTag();
      if (_jspx_eval_c_url_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_c_url_1 != Tag.EVAL_BODY_INCLUDE) {
          JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_url_1);
        }
        int evalDoAfterBody;
        do {
          if (_jspx_meth_c_param_3(_jspx_th_c_url_1, _jspx_page_context)) {
            return true;
          }
          if (_jspx_meth_c_param_4(_jspx_th_c_url_1, _jspx_page_context)) {
            return true;
          }
          if (_jspx_meth_c_if_1(_jspx_th_c_url_1, _jspx_page_context)) {
            return true;
          }
          evalDoAfterBody = _jspx_th_c_url_1.doAfterBody();
        } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_c_url_1 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_url_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_1);
      _jspx_th_c_url_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_1, _jsp_getInstanceManager(), _jspx_th_c_url_1_reused);
    }
    return false;
  }

  /**
   * Adds skin to the skin.css URL, resolved through the EL scopes in the same way as c_param_0.
   */
  private boolean _jspx_meth_c_param_3(JspTag _jspx_th_c_url_1, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:param
    ParamTag _jspx_th_c_param_3 = (ParamTag) _jspx_tagPool_c_param_value_name_nobody.get(ParamTag.class);
    boolean _jspx_th_c_param_3_reused = false;
    try {
      _jspx_th_c_param_3.setPageContext(_jspx_page_context);
      _jspx_th_c_param_3.setParent((Tag) _jspx_th_c_url_1);
      _jspx_th_c_param_3.setName("skin");
      _jspx_th_c_param_3.setValue((String) PageContextImpl.proprietaryEvaluate("${skin}", String.class, _jspx_page_context, null));
      _jspx_th_c_param_3.doStartTag();
      if (_jspx_th_c_param_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_param_value_name_nobody.reuse(_jspx_th_c_param_3);
      _jspx_th_c_param_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_param_3, _jsp_getInstanceManager(), _jspx_th_c_param_3_reused);
    }
    return false;
  }

  /**
   * Adds v from the version variable, matching the value used on the first stylesheet link.
   */
  private boolean _jspx_meth_c_param_4(JspTag _jspx_th_c_url_1, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:param
    ParamTag _jspx_th_c_param_4 = (ParamTag) _jspx_tagPool_c_param_value_name_nobody.get(ParamTag.class);
    boolean _jspx_th_c_param_4_reused = false;
    try {
      _jspx_th_c_param_4.setPageContext(_jspx_page_context);
      _jspx_th_c_param_4.setParent((Tag) _jspx_th_c_url_1);
      _jspx_th_c_param_4.setName("v");
      _jspx_th_c_param_4.setValue((String) PageContextImpl.proprietaryEvaluate("${version}", String.class, _jspx_page_context, null));
      _jspx_th_c_param_4.doStartTag();
      if (_jspx_th_c_param_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_param_value_name_nobody.reuse(_jspx_th_c_param_4);
      _jspx_th_c_param_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_param_4, _jsp_getInstanceManager(), _jspx_th_c_param_4_reused);
    }
    return false;
  }

  /**
   * Adds customerDomain to skin.css under the same non-empty test as c_if_0.
   */
  private boolean _jspx_meth_c_if_1(JspTag _jspx_th_c_url_1, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_if_1 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
    boolean _jspx_th_c_if_1_reused = false;
    try {
      _jspx_th_c_if_1.setPageContext(_jspx_page_context);
      _jspx_th_c_if_1.setParent((Tag) _jspx_th_c_url_1);
      _jspx_th_c_if_1.setTest((Boolean) PageContextImpl.proprietaryEvaluate("${not empty param.customerDomain}", boolean.class, _jspx_page_context, null));
      int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
      if (_jspx_eval_c_if_1 != Tag.SKIP_BODY) {
        int evalDoAfterBody;
        do {
          if (_jspx_meth_c_param_5(_jspx_th_c_if_1, _jspx_page_context)) {
            return true;
          }
          evalDoAfterBody = _jspx_th_c_if_1.doAfterBody();
        } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_if_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_1);
      _jspx_th_c_if_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_if_1, _jsp_getInstanceManager(), _jspx_th_c_if_1_reused);
    }
    return false;
  }

  /**
   * Forwards the raw customerDomain parameter; the enclosing URL tag, found through the c:if,
   * performs the encoding.
   */
  private boolean _jspx_meth_c_param_5(JspTag _jspx_th_c_if_1, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:param
    ParamTag _jspx_th_c_param_5 = (ParamTag) _jspx_tagPool_c_param_value_name_nobody.get(ParamTag.class);
    boolean _jspx_th_c_param_5_reused = false;
    try {
      _jspx_th_c_param_5.setPageContext(_jspx_page_context);
      _jspx_th_c_param_5.setParent((Tag) _jspx_th_c_if_1);
      _jspx_th_c_param_5.setName("customerDomain");
      _jspx_th_c_param_5.setValue((String) PageContextImpl.proprietaryEvaluate("${param.customerDomain}", String.class, _jspx_page_context, null));
      _jspx_th_c_param_5.doStartTag();
      if (_jspx_th_c_param_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_param_value_name_nobody.reuse(_jspx_th_c_param_5);
      _jspx_th_c_param_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_param_5, _jsp_getInstanceManager(), _jspx_th_c_param_5_reused);
    }
    return false;
  }

  /**
   * Given the current request, stores a favicon URL in the page variable favIconUrl. When that
   * value ends up empty, c_if_2 supplies a default from the bundle.
   */
  private boolean _jspx_meth_zm_getFavIcon_0(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  zm:getFavIcon
    GetFavIconTag zm_getFavIcon_0 = new GetFavIconTag();
    _jsp_getInstanceManager().newInstance(zm_getFavIcon_0);
    try {
      zm_getFavIcon_0.setJspContext(_jspx_page_context);
      zm_getFavIcon_0.setRequest((HttpServletRequest) PageContextImpl.proprietaryEvaluate("${pageContext.request}", HttpServletRequest.class, _jspx_page_context, null));
      zm_getFavIcon_0.setVar("favIconUrl");
      zm_getFavIcon_0.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(zm_getFavIcon_0);
    }
    return false;
  }

  /**
   * Runs the nested message only while favIconUrl is empty, so a value set by getFavIcon is never
   * overwritten.
   */
  private boolean _jspx_meth_c_if_2(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_if_2 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
    boolean _jspx_th_c_if_2_reused = false;
    try {
      _jspx_th_c_if_2.setPageContext(_jspx_page_context);
      _jspx_th_c_if_2.setParent(null);
      _jspx_th_c_if_2.setTest((Boolean) PageContextImpl.proprietaryEvaluate("${empty favIconUrl}", boolean.class, _jspx_page_context, null));
      int _jspx_eval_c_if_2 = _jspx_th_c_if_2.doStartTag();
      if (_jspx_eval_c_if_2 != Tag.SKIP_BODY) {
        int evalDoAfterBody;
        do {
          if (_jspx_meth_fmt_message_1(_jspx_th_c_if_2, _jspx_page_context)) {
            return true;
          }
          evalDoAfterBody = _jspx_th_c_if_2.doAfterBody();
        } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_if_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_2);
      _jspx_th_c_if_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_if_2, _jsp_getInstanceManager(), _jspx_th_c_if_2_reused);
    }
    return false;
  }

  /**
   * Because var is set, the text for the key favIconUrl goes into the page variable favIconUrl
   * instead of the output. A missing key gives the JSTL placeholder ???favIconUrl???, which is not
   * empty.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_c_if_2, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_var_key_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_c_if_2);
      _jspx_th_fmt_message_1.setKey("favIconUrl");
      _jspx_th_fmt_message_1.setVar("favIconUrl");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_var_key_nobody.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
    return false;
  }

  /**
   * Writes favIconUrl through c:url, so a relative path starting with a slash gets the context
   * path prepended, while an absolute URL with a scheme is written as it is.
   */
  private boolean _jspx_meth_c_url_2(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_2 = (UrlTag) _jspx_tagPool_c_url_value_nobody.get(UrlTag.class);
    boolean _jspx_th_c_url_2_reused = false;
    try {
      _jspx_th_c_url_2.setPageContext(_jspx_page_context);
      _jspx_th_c_url_2.setParent(null);
      _jspx_th_c_url_2.setValue((String) PageContextImpl.proprietaryEvaluate("${favIconUrl}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_2.doStartTag();
      if (_jspx_th_c_url_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_2);
      _jspx_th_c_url_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_2, _jsp_getInstanceManager(), _jspx_th_c_url_2_reused);
    }
    return false;
  }

  /**
   * Writes the splashScreenCompanyURL text into the banner link's href attribute.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("splashScreenCompanyURL");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
    return false;
  }

  /**
   * Writes the error text only when validationErrorCode is non-empty; the box's display style is
   * computed from the same test.
   */
  private boolean _jspx_meth_c_if_3(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_if_3 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
    boolean _jspx_th_c_if_3_reused = false;
    try {
      _jspx_th_c_if_3.setPageContext(_jspx_page_context);
      _jspx_th_c_if_3.setParent(null);
      _jspx_th_c_if_3.setTest((Boolean) PageContextImpl.proprietaryEvaluate("${not empty validationErrorCode}", boolean.class, _jspx_page_context, null));
      int _jspx_eval_c_if_3 = _jspx_th_c_if_3.doStartTag();
      if (_jspx_eval_c_if_3 != Tag.SKIP_BODY) {
        int evalDoAfterBody;
        do {
          if (_jspx_meth_fmt_message_3(_jspx_th_c_if_3, _jspx_page_context)) {
            return true;
          }
          evalDoAfterBody = _jspx_th_c_if_3.doAfterBody();
        } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_if_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_3);
      _jspx_th_c_if_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_if_3, _jsp_getInstanceManager(), _jspx_th_c_if_3_reused);
    }
    return false;
  }

  /**
   * Uses validationErrorCode itself as the key into the zhmsg bundle. An unknown code does not
   * fail: with code X and no such key, the text shown is ???X???.
   */
  private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_c_if_3, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key_bundle_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent((Tag) _jspx_th_c_if_3);
      _jspx_th_fmt_message_3.setBundle((ResourceBundle) PageContextImpl.proprietaryEvaluate("${zhmsg}", ResourceBundle.class, _jspx_page_context, null));
      _jspx_th_fmt_message_3.setKey((String) PageContextImpl.proprietaryEvaluate("${validationErrorCode}", String.class, _jspx_page_context, null));
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_bundle_nobody.reuse(_jspx_th_fmt_message_3);
      _jspx_th_fmt_message_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
    }
    return false;
  }

  /**
   * Both children are called in order every time. The choose tag lets only the first satisfied
   * branch write, so the otherwise body renders only when c_when_0's test is false.
   */
  private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_0 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    boolean _jspx_th_c_choose_0_reused = false;
    try {
      _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
      _jspx_th_c_choose_0.setParent(null);
      int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
      if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
        int evalDoAfterBody;
        do {
          if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context)) {
            return true;
          }
          if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context)) {
            return true;
          }
          evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
        } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
      _jspx_th_c_choose_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_choose_0, _jsp_getInstanceManager(), _jspx_th_c_choose_0_reused);
    }
    return false;
  }

  /**
   * The test needs all four conditions: a non-empty domainLoginRedirectUrl; sso equal to 1 after
   * numeric coercion, so "1" and "01" both pass; an absent or empty ignoreLoginURL; and
   * isAllowedUA equal to true. Then only a submit button labelled by the key launch is written,
   * with no input fields.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    // Keeps the current writer because this helper writes markup itself between its message calls.
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_0 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    boolean _jspx_th_c_when_0_reused = false;
    try {
      _jspx_th_c_when_0.setPageContext(_jspx_page_context);
      _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
      _jspx_th_c_when_0.setTest((Boolean) PageContextImpl.proprietaryEvaluate("${not empty domainLoginRedirectUrl && param.sso eq 1 && empty param.ignoreLoginURL && (isAllowedUA eq true)}", boolean.class, _jspx_page_context, null));
      int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
      if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
        int evalDoAfterBody;
        do {
          out.write("<tr>\n\t\t\t\t\t\t\t<td colspan=\"2\">\n\t\t\t\t\t\t\t\t<div class=\"LaunchButton\">\n\t\t\t\t\t\t\t\t\t<input type=\"submit\" value=\"");
          if (_jspx_meth_fmt_message_4(_jspx_th_c_when_0, _jspx_page_context)) {
            return true;
          }
          out.write("\" >\n\t\t\t\t\t\t\t\t</div>\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t");
          evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
        } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
      _jspx_th_c_when_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_when_0, _jsp_getInstanceManager(), _jspx_th_c_when_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_4(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent((Tag) _jspx_th_c_when_0);
      _jspx_th_fmt_message_4.setKey("launch");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4);
      _jspx_th_fmt_message_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
    }
    return false;
  }

  /**
   * Writes the registration fields displayname, password and password2, each limited by
   * domainInfo.webClientMaxInputBufferLength. If domainInfo is absent, that EL value is empty and
   * the maxlength attribute is written empty.
   */
  private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    boolean _jspx_th_c_otherwise_0_reused = false;
    try {
      _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
      _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
      int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
      if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
        int evalDoAfterBody;
        do {
          out.write("<tr>\n\t\t\t\t\t\t\t<td><label class=\"zLoginFieldLabel\" for=\"displayname\">");
          if (_jspx_meth_fmt_message_5(_jspx_th_c_otherwise_0, _jspx_page_context)) {
            return true;
          }
          out.write("</label></td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td><input id=\"displayname\" class=\"zLoginFieldInput\" name=\"displayname\" type=\"text\" value=\"");
          // Escaping keeps quotes and angle brackets in the echoed value from closing the
          // attribute. For example, a"b is written as a&#034;b.
          out.write((String) PageContextImpl.proprietaryEvaluate("${fn:escapeXml(param.displayname)}", String.class, _jspx_page_context, escapeXmlFnMap));
          out.write("\" size=\"40\" maxlength=\"");
          out.write((String) PageContextImpl.proprietaryEvaluate("${domainInfo.webClientMaxInputBufferLength}", String.class, _jspx_page_context, null));
          out.write("\"/></td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td><label class=\"zLoginFieldLabel\" for=\"password\">");
          if (_jspx_meth_fmt_message_6(_jspx_th_c_otherwise_0, _jspx_page_context)) {
            return true;
          }
          out.write("</label></td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td><input id=\"password\" class=\"zLoginFieldInput\" name=\"password\" type=\"password\" value=\"");
          // Re-fills the password field with the submitted value, escaped in the same way as
          // displayname.
          out.write((String) PageContextImpl.proprietaryEvaluate("${fn:escapeXml(param.password)}", String.class, _jspx_page_context, escapeXmlFnMap));
          out.write("\" size=\"40\" maxlength=\"");
          out.write((String) PageContextImpl.proprietaryEvaluate("${domainInfo.webClientMaxInputBufferLength}", String.class, _jspx_page_context, null));
          // This label row starts hidden; the script at the end of the page switches it to
          // table-row.
          out.write("\"/></td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr id=\"confirmPassword\" style=\"display:none\">\n\t\t\t\t\t\t\t<td><label class=\"zLoginFieldLabel\" for=\"password2\">");
          if (_jspx_meth_fmt_message_7(_jspx_th_c_otherwise_0, _jspx_page_context)) {
            return true;
          }
          // password2 is never pre-filled. After a submit that returns here with a password value,
          // the user must type it again before checkPasswords lets the form go.
          out.write("</label></td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td><input id=\"password2\" class=\"zLoginFieldInput\" name=\"password2\" type=\"password\" size=\"40\" maxlength=\"");
          out.write((String) PageContextImpl.proprietaryEvaluate("${domainInfo.webClientMaxInputBufferLength}", String.class, _jspx_page_context, null));
          out.write("\"/></td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td class=\"zLoginFieldSubmit\">\n\t\t\t\t\t\t\t\t<input type=\"submit\" class=\"loginButton\" value=\"");
          // The submit button's label is the localized register text.
          if (_jspx_meth_fmt_message_8(_jspx_th_c_otherwise_0, _jspx_page_context)) {
            return true;
          }
          out.write("\" style=\"float:left;\"/>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t");
          evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
        } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
      _jspx_th_c_otherwise_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_otherwise_0, _jsp_getInstanceManager(), _jspx_th_c_otherwise_0_reused);
    }
    return false;
  }

  /**
   * Label text for the displayname field, from the default bundle under the key displayName.
   */
  private boolean _jspx_meth_fmt_message_5(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_5_reused = false;
    try {
      _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5.setParent((Tag) _jspx_th_c_otherwise_0);
      _jspx_th_fmt_message_5.setKey("displayName");
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_5);
      _jspx_th_fmt_message_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
    }
    return false;
  }

  /**
   * Label text for the password field, key password, from the default bundle.
   */
  private boolean _jspx_meth_fmt_message_6(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_6_reused = false;
    try {
      _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6.setParent((Tag) _jspx_th_c_otherwise_0);
      _jspx_th_fmt_message_6.setKey("password");
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_6);
      _jspx_th_fmt_message_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
    }
    return false;
  }

  /**
   * Label text for the confirmation field, key confirm, shown only once the script unhides its
   * row.
   */
  private boolean _jspx_meth_fmt_message_7(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_7_reused = false;
    try {
      _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_7.setParent((Tag) _jspx_th_c_otherwise_0);
      _jspx_th_fmt_message_7.setKey("confirm");
      _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_7);
      _jspx_th_fmt_message_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7, _jsp_getInstanceManager(), _jspx_th_fmt_message_7_reused);
    }
    return false;
  }

  /**
   * Writes the register label into the submit button's value attribute.
   */
  private boolean _jspx_meth_fmt_message_8(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_8_reused = false;
    try {
      _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_8.setParent((Tag) _jspx_th_c_otherwise_0);
      _jspx_th_fmt_message_8.setKey("register");
      _jspx_th_fmt_message_8.doStartTag();
      if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_8);
      _jspx_th_fmt_message_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_8, _jsp_getInstanceManager(), _jspx_th_fmt_message_8_reused);
    }
    return false;
  }

  /**
   * Writes the clientLoginNotice text from the default bundle into the ZLoginNotice div.
   */
  private boolean _jspx_meth_fmt_message_9(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_9_reused = false;
    try {
      _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_9.setParent(null);
      _jspx_th_fmt_message_9.setKey("clientLoginNotice");
      _jspx_th_fmt_message_9.doStartTag();
      if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_9);
      _jspx_th_fmt_message_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9, _jsp_getInstanceManager(), _jspx_th_fmt_message_9_reused);
    }
    return false;
  }

  /**
   * Same arrangement as c_choose_0: the when branch is tried first, and the otherwise branch
   * writes only if that test fails.
   */
  private boolean _jspx_meth_c_choose_1(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_1 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    boolean _jspx_th_c_choose_1_reused = false;
    try {
      _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
      _jspx_th_c_choose_1.setParent(null);
      int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
      if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
        int evalDoAfterBody;
        do {
          if (_jspx_meth_c_when_1(_jspx_th_c_choose_1, _jspx_page_context)) {
            return true;
          }
          if (_jspx_meth_c_otherwise_1(_jspx_th_c_choose_1, _jspx_page_context)) {
            return true;
          }
          evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
        } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);
      _jspx_th_c_choose_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_choose_1, _jsp_getInstanceManager(), _jspx_th_c_choose_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_1 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    boolean _jspx_th_c_when_1_reused = false;
    try {
      _jspx_th_c_when_1.setPageContext(_jspx_page_context);
      _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_1);
      _jspx_th_c_when_1.setTest((Boolean) PageContextImpl.proprietaryEvaluate("${zm:boolean(useMobile)}", boolean.class, _jspx_page_context, booleanFnMap));
      int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
      if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
        int evalDoAfterBody;
        do {
          if (_jspx_meth_fmt_message_10(_jspx_th_c_when_1, _jspx_page_context)) {
            return true;
          }
          evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
        } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
      _jspx_th_c_when_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_when_1, _jsp_getInstanceManager(), _jspx_th_c_when_1_reused);
    }
    return false;
  }

  /**
   * The splashScreenCopyright text from the zhmsg bundle, passed in explicitly rather than taken
   * from the request default.
   */
  private boolean _jspx_meth_fmt_message_10(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key_bundle_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_10_reused = false;
    try {
      _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_10.setParent((Tag) _jspx_th_c_when_1);
      _jspx_th_fmt_message_10.setBundle((ResourceBundle) PageContextImpl.proprietaryEvaluate("${zhmsg}", ResourceBundle.class, _jspx_page_context, null));
      _jspx_th_fmt_message_10.setKey("splashScreenCopyright");
      _jspx_th_fmt_message_10.doStartTag();
      if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_bundle_nobody.reuse(_jspx_th_fmt_message_10);
      _jspx_th_fmt_message_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_10_reused);
    }
    return false;
  }

  private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    boolean _jspx_th_c_otherwise_1_reused = false;
    try {
      _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
      _jspx_th_c_otherwise_1.setParent((Tag) _jspx_th_c_choose_1);
      int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
      if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
        int evalDoAfterBody;
        do {
          if (_jspx_meth_fmt_message_11(_jspx_th_c_otherwise_1, _jspx_page_context)) {
            return true;
          }
          evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
        } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);
      _jspx_th_c_otherwise_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_otherwise_1, _jsp_getInstanceManager(), _jspx_th_c_otherwise_1_reused);
    }
    return false;
  }

  /**
   * The same splashScreenCopyright key, but looked up in the default ZmMsg bundle because no
   * bundle attribute is given.
   */
  private boolean _jspx_meth_fmt_message_11(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_11_reused = false;
    try {
      _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_11.setParent((Tag) _jspx_th_c_otherwise_1);
      _jspx_th_fmt_message_11.setKey("splashScreenCopyright");
      _jspx_th_fmt_message_11.doStartTag();
      if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_11);
      _jspx_th_fmt_message_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_11, _jsp_getInstanceManager(), _jspx_th_fmt_message_11_reused);
    }
    return false;
  }

  /**
   * The emptyPassword text from zhmsg, written into the script's emptyPass variable.
   */
  private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key_bundle_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_12_reused = false;
    try {
      _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_12.setParent(null);
      _jspx_th_fmt_message_12.setBundle((ResourceBundle) PageContextImpl.proprietaryEvaluate("${zhmsg}", ResourceBundle.class, _jspx_page_context, null));
      _jspx_th_fmt_message_12.setKey("emptyPassword");
      _jspx_th_fmt_message_12.doStartTag();
      if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_bundle_nobody.reuse(_jspx_th_fmt_message_12);
      _jspx_th_fmt_message_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_12, _jsp_getInstanceManager(), _jspx_th_fmt_message_12_reused);
    }
    return false;
  }

  /**
   * The bothPasswordsMustMatch text from zhmsg, written into the script's bothPassMustMatch
   * variable, which checkPasswords shows last when the two fields differ.
   */
  private boolean _jspx_meth_fmt_message_13(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key_bundle_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_13_reused = false;
    try {
      _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_13.setParent(null);
      _jspx_th_fmt_message_13.setBundle((ResourceBundle) PageContextImpl.proprietaryEvaluate("${zhmsg}", ResourceBundle.class, _jspx_page_context, null));
      _jspx_th_fmt_message_13.setKey("bothPasswordsMustMatch");
      _jspx_th_fmt_message_13.doStartTag();
      if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_bundle_nobody.reuse(_jspx_th_fmt_message_13);
      _jspx_th_fmt_message_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_13, _jsp_getInstanceManager(), _jspx_th_fmt_message_13_reused);
    }
    return false;
  }
}
