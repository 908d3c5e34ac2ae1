/*
 * Renders a page that posts a login form to a target URL as soon as the browser loads it, after
 * first running the skinAndRedirect tag. The target URL defaults to /public/login.jsp. It is
 * replaced by the request attribute postLoginUrl, passed through zm:cook, when the request has no
 * postLoginUrl parameter and zm:validatePostLoginUrl accepts the attribute. The zauthtoken
 * parameter and, if present, the client parameter go into hidden inputs after passing through
 * zm:cook. _jspService writes the markup and hands each tag to a helper method; a helper returns
 * true when its tag asks to skip the rest of the page, and the service method then returns at
 * once. The tag handler pools are created in _jspInit and released in _jspDestroy.
 */
package org.apache.jsp.h;

import com.zimbra.cs.taglib.bean.BeanUtils;
import com.zimbra.cs.taglib.tag.i18n.MessageTag;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;

import org.apache.jasper.el.ELContextWrapper;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.jasper.runtime.TagHandlerPool;

public final class postLoginRedirect extends HttpJspBase
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * Binds the EL function zm:validatePostLoginUrl to BeanUtils.validatePostLoginUrl(String). It is
   * passed to the evaluation in _jspx_meth_c_if_0, because the expression can only resolve the
   * prefixed function through this mapper.
   */
  private static ProtectedFunctionMapper validatePostLoginUrlMapper = ProtectedFunctionMapper.getMapForFunction("zm:validatePostLoginUrl", BeanUtils.class, "validatePostLoginUrl", new Class[] { String.class });
  /**
   * Binds zm:cook to BeanUtils.cook(String). It is used for the zauthtoken and client parameters
   * and for the postLoginUrl request attribute.
   */
  private static ProtectedFunctionMapper cookMapper = ProtectedFunctionMapper.getMapForFunction("zm:cook", BeanUtils.class, "cook", new Class[] { String.class });
private static final JspFactory jspFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each included tag file path to a stamp. getDependants returns this map so the runtime can
   * tell when either tag file has changed.
   */
  private static Map<String,Long> dependants;
  static {
    dependants = new HashMap<>(2);
    dependants.put("/WEB-INF/tags/infra/skinAndRedirect.tag", Long.valueOf(1777295799863L));
    dependants.put("/WEB-INF/tags/infra/skin.tag", Long.valueOf(1777295799863L));
  }

  /**
   * Package imports, returned by getPackageImports; the LinkedHashSet keeps them in insertion
   * order.
   */
  private static final Set<String> packageImports;
  static {
    packageImports = new LinkedHashSet<>(3);
    packageImports.add("javax.servlet");
    packageImports.add("javax.servlet.http");
    packageImports.add("javax.servlet.jsp");
  }

  private static final Set<String> classImports;
  static {
    // getClassImports returns this null rather than an empty set, since no single-class imports
    // are declared.
    classImports = null;
  }

  /**
   * One pool per tag handler type, shared by every use of that type on the page. The message pool
   * serves three message tags, and the set and if pools serve two tags each. All pools stay null
   * until _jspInit runs.
   */
  private TagHandlerPool msgTagPool;
  private TagHandlerPool urlTagPool;
  private TagHandlerPool setTagPool;
  private TagHandlerPool ifTagPool;

  /**
   * Both lazily built fields are volatile so the double-checked locking in their getters never
   * hands out a partly published reference.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public Map<java.lang.String,java.lang.Long> getDependants() {
    return dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return packageImports;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return classImports;
  }

  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // Double-checked lazy initialisation: the unlocked check skips the lock once the field is set,
    // and the second check under the lock stops two threads from both creating the factory.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
_el_expressionfactory = jspFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    // Same double-checked pattern as the expression factory. Each tag helper calls this getter, so
    // the manager is created on the first request.
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Must run before any request is served, since every pooled tag helper calls get on these pools
   * and would throw a NullPointerException on a null pool.
   */
  public void _jspInit() {
    msgTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    urlTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    setTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    ifTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers. skinAndRedirect is not pooled, so it needs no release here.
   */
  public void _jspDestroy() {
    msgTagPool.release();
    urlTagPool.release();
    setTagPool.release();
    ifTagPool.release();
  }

  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    final java.lang.String _jspx_method = request.getMethod();
    // Lets only GET, POST and HEAD through, plus any method on an error dispatch so the page can
    // still render as an error page. For example, a PUT request gets a 405 and no body.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type is set before the page context is made, so the writer it creates encodes
      // UTF-8. The arguments ask for no error page, no session, an 8192-character buffer and
      // autoflush.
      response.setContentType("text/html; charset=UTF-8");
      pageContext = jspFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      // The license text is sent to the client as an HTML comment ahead of the document type.
      out.write("<!--\n redirect\n * ***** BEGIN LICENSE BLOCK *****\n * Zimbra Collaboration Suite Web Client\n * Copyright (C) 2011, 2012, 2013, 2014, 2016 Example Corp.\n *\n * This program is free software: you can redistribute it and/or modify it under\n * the terms of the GNU General Public License as published by the Free Software Foundation,\n * version 2 of the License.\n *\n * This program is distributed in the hope that it will be useful, but WITHOUT ANY WARRANTY;\n * without even the implied warranty of MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE.\n * See the GNU General Public License for more details.\n * You should have received a copy of the GNU General Public License along with this program.\n * If not, see <https://www.gnu.org/licenses/>.\n * ***** END LICENSE BLOCK *****\n-->\n");
      // skinAndRedirect runs before any markup. Its helper always returns false, so the only way
      // it can end the page is by throwing SkipPageException, which the catch below ignores.
      if (_jspx_meth_tags_infra_skinAndRedirect_0(_jspx_page_context))
        return;
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n\n<html>\n<head>\n    <meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">\n    <title>");
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</title>\n    <link rel=\"stylesheet\" type=\"text/css\" href=\"");
      if (_jspx_meth_c_url_0(_jspx_page_context))
        return;
      out.write("\">\n    <body>\n    ");
      // The default url must be set before _jspx_meth_c_if_0 may overwrite it, and both must run
      // before the form action below reads ${url}.
      if (_jspx_meth_c_set_0(_jspx_page_context))
        return;
      if (_jspx_meth_c_if_0(_jspx_page_context))
        return;
      out.write("<form method=\"post\" name=\"loginForm2\" id=\"loginForm2\" action=\"");
      // Reads the page-scoped variable url set by one of the two set tags. It is evaluated without
      // a function mapper and written as is.
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${url}", java.lang.String.class, _jspx_page_context, null));
      out.write("\" accept-charset=\"UTF-8\">\n        <div class=\"LoginScreen\">\n        <div id='skin_container_splash_screen' class='SplashScreen'>\n        <div class=\"center\">\n            <h1><div id='ZLoginBannerImage' class='ImgLoginBanner' onclick='showCompanyUrl()'></div></h1>\n            <div id=\"#ZSplashBodyContainer\" class=\"content\">\n                <div class=\"offline\" id='ZLoginLoadingPanel'>\n                 <div class=\"spacer\">\n                     <noscript><input type=\"submit\" name=\"Submit\" id=\"submitBtn\" value=\"");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("\"></noscript>\n                 </div>\n                </div>\n                <div class=\"switch\"></div>\n                <div class=\"copyright\" id='ZLoginLicenseContainer'>");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</div>\n            <div>\n            <div class=\"decor1\"></div>\n            </div>\n          </div>\n        </div>\n        <input type=\"hidden\" name=\"zauthtoken\" value=\"");
      // When zauthtoken is absent, EL coerces the null result to an empty string, so the hidden
      // input gets an empty value.
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${zm:cook(param.zauthtoken)}", java.lang.String.class, _jspx_page_context, cookMapper));
      out.write("\"/>\n        ");
      if (_jspx_meth_c_if_1(_jspx_page_context))
        return;
      // The script submits loginForm2 on window load. Without scripting, the noscript submit
      // button written earlier is the only way to post the form.
      out.write("</div>\n        </div>\n    </form>\n    <script type=\"text/javascript\">\n        function submitForm() {\n        var frm = document.getElementById(\"loginForm2\");\n        if (frm)\n            frm.submit();\n        }\n        window.onload = submitForm;\n    </script>\n    </body>\n</head>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is swallowed, so the page simply stops. For any other throwable,
      // buffered output is flushed if the response is already committed and discarded otherwise,
      // then the throwable goes to the page context's exception handling. If the page context was
      // never created, the throwable is wrapped in a ServletException.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a helper reports SKIP_PAGE.
      jspFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * skinAndRedirect is a simple tag, so a new instance is made on each call instead of being
   * pooled. The instance manager prepares the instance and, in the finally block, destroys it even
   * when doTag throws.
   */
  private boolean _jspx_meth_tags_infra_skinAndRedirect_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  app:skinAndRedirect
    org.apache.jsp.tag.web.infra.skinAndRedirect_tag _jspx_th_app_skinAndRedirect_0 = new org.apache.jsp.tag.web.infra.skinAndRedirect_tag();
    _jsp_getInstanceManager().newInstance(_jspx_th_app_skinAndRedirect_0);
    try {
      _jspx_th_app_skinAndRedirect_0.setJspContext(_jspx_page_context);
      _jspx_th_app_skinAndRedirect_0.doTag();
    }
    finally {
      _jsp_getInstanceManager().destroyInstance(_jspx_th_app_skinAndRedirect_0);
    }
    return false;
  }

  /**
   * Every pooled helper follows the same steps: take a handler from its pool, set the page
   * context, parent and attributes, run start and end. It returns true on SKIP_PAGE; otherwise it
   * puts the handler back in the pool and returns false.
   */
  private boolean _jspx_meth_fmt_message_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) msgTagPool.get(MessageTag.class);
    // This flag tells releaseTag in the finally block whether the handler went back to the pool.
    // When doEndTag throws or returns SKIP_PAGE, the flag stays false and the handler is released
    // rather than reused.
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      // Writes the localized text for key zimbraTitle into the title element.
      _jspx_th_fmt_message_0.setKey("zimbraTitle");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      msgTagPool.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_c_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_0 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlTagPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_0_reused = false;
    try {
      _jspx_th_c_url_0.setPageContext(_jspx_page_context);
      _jspx_th_c_url_0.setParent(null);
      // JSTL url prefixes a value that starts with "/" with the context path, so the stylesheet
      // link points inside this web application.
      _jspx_th_c_url_0.setValue("/css/images,common,dwt,msgview,login,zm,spellcheck,wiki,skin");
      _jspx_th_c_url_0.doStartTag();
      if (_jspx_th_c_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      urlTagPool.reuse(_jspx_th_c_url_0);
      _jspx_th_c_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_0, _jsp_getInstanceManager(), _jspx_th_c_url_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_c_set_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:set
    org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_0 = (org.apache.taglibs.standard.tag.rt.core.SetTag) setTagPool.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    boolean _jspx_th_c_set_0_reused = false;
    try {
      _jspx_th_c_set_0.setPageContext(_jspx_page_context);
      _jspx_th_c_set_0.setParent(null);
      _jspx_th_c_set_0.setVar("url");
      // The expression is a literal, so it evaluates to the string /public/login.jsp, which
      // becomes the default form target in page scope.
      _jspx_th_c_set_0.setValue(new org.apache.jasper.el.JspValueExpression("/h/postLoginRedirect(32,4) '/public/login.jsp'",_jsp_getExpressionFactory().createValueExpression("/public/login.jsp",java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      _jspx_th_c_set_0.doStartTag();
      if (_jspx_th_c_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      setTagPool.reuse(_jspx_th_c_set_0);
      _jspx_th_c_set_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_c_if_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:if
    org.apache.taglibs.standard.tag.rt.core.IfTag _jspx_th_c_if_0 = (org.apache.taglibs.standard.tag.rt.core.IfTag) ifTagPool.get(org.apache.taglibs.standard.tag.rt.core.IfTag.class);
    boolean _jspx_th_c_if_0_reused = false;
    try {
      _jspx_th_c_if_0.setPageContext(_jspx_page_context);
      _jspx_th_c_if_0.setParent(null);
      // True only when all three hold: no postLoginUrl request parameter, a non-empty postLoginUrl
      // request attribute, and a validator that accepts it. For example, a request that carries
      // postLoginUrl as a parameter always keeps the default url, whatever the attribute holds.
      _jspx_th_c_if_0.setTest((java.lang.Boolean) PageContextImpl.proprietaryEvaluate("${empty param.postLoginUrl and not empty requestScope.postLoginUrl and zm:validatePostLoginUrl(requestScope.postLoginUrl)}", boolean.class, _jspx_page_context, validatePostLoginUrlMapper));
      int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
      if (_jspx_eval_c_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // The body runs again only while doAfterBody returns EVAL_BODY_AGAIN, so any other return
        // value ends the loop after the nested set has run.
        do {
          // A SKIP_PAGE from the nested set is passed up at once, and the if handler is released
          // through the finally block instead of going back to its pool.
          if (_jspx_meth_c_set_1(_jspx_th_c_if_0, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      ifTagPool.reuse(_jspx_th_c_if_0);
      _jspx_th_c_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_if_0, _jsp_getInstanceManager(), _jspx_th_c_if_0_reused);
    }
    return false;
  }

  /**
   * Overwrites the page variable url with the cooked postLoginUrl request attribute. The enclosing
   * if tag is its parent, and the helper is reached only when that tag's test passes.
   */
  private boolean _jspx_meth_c_set_1(javax.servlet.jsp.tagext.JspTag _jspx_th_c_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:set
    org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_1 = (org.apache.taglibs.standard.tag.rt.core.SetTag) setTagPool.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    boolean _jspx_th_c_set_1_reused = false;
    try {
      _jspx_th_c_set_1.setPageContext(_jspx_page_context);
      _jspx_th_c_set_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_if_0);
      _jspx_th_c_set_1.setVar("url");
      // The ELContextWrapper supplies cookMapper, so zm:cook resolves when the value expression is
      // evaluated.
      _jspx_th_c_set_1.setValue(new org.apache.jasper.el.JspValueExpression("/h/postLoginRedirect(34,8) '${zm:cook(requestScope.postLoginUrl)}'",_jsp_getExpressionFactory().createValueExpression(new ELContextWrapper(_jspx_page_context.getELContext(), cookMapper),"${zm:cook(requestScope.postLoginUrl)}",java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      _jspx_th_c_set_1.doStartTag();
      if (_jspx_th_c_set_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      setTagPool.reuse(_jspx_th_c_set_1);
      _jspx_th_c_set_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_set_1, _jsp_getInstanceManager(), _jspx_th_c_set_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) msgTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      // Supplies the localized label for the noscript submit button.
      _jspx_th_fmt_message_1.setKey("errorJavaScriptDisabled");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      msgTagPool.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) msgTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("splashScreenCopyright");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      msgTagPool.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
    return false;
  }

  /**
   * This is the only helper that writes body text itself. It writes through the same page writer
   * as _jspService, so the hidden input appears inside the form.
   */
  private boolean _jspx_meth_c_if_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  c:if
    org.apache.taglibs.standard.tag.rt.core.IfTag _jspx_th_c_if_1 = (org.apache.taglibs.standard.tag.rt.core.IfTag) ifTagPool.get(org.apache.taglibs.standard.tag.rt.core.IfTag.class);
    boolean _jspx_th_c_if_1_reused = false;
    try {
      _jspx_th_c_if_1.setPageContext(_jspx_page_context);
      _jspx_th_c_if_1.setParent(null);
      // A missing or empty client parameter makes the test false, and no client input is written.
      _jspx_th_c_if_1.setTest((java.lang.Boolean) PageContextImpl.proprietaryEvaluate("${not empty param.client}", boolean.class, _jspx_page_context, null));
      int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
      if (_jspx_eval_c_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("<input type=\"hidden\" name=\"client\" value=\"");
          // The client value passes through zm:cook before being placed in the attribute, just
          // like zauthtoken.
          out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${zm:cook(param.client)}", java.lang.String.class, _jspx_page_context, cookMapper));
          out.write("\"/>\n        ");
          int evalDoAfterBody = _jspx_th_c_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      ifTagPool.reuse(_jspx_th_c_if_1);
      _jspx_th_c_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_if_1, _jsp_getInstanceManager(), _jspx_th_c_if_1_reused);
    }
    return false;
  }
}
