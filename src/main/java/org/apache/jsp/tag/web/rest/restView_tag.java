/*
 * Emits a complete HTML 4.01 document: a head holding the escaped title and, optionally, an RSS
 * link, then the tag body inside body. Setters mirror title and rssfeed into the wrapped
 * JspContext, so setJspContext must come first. doTag calls init on every run to obtain the IfTag
 * pool, the expression factory and the instance manager. It then copies the non-null attributes
 * into page scope and writes the page in order, delegating the conditional link to rssIfMethod.
 * The finally block restores the caller's EL context and releases the pool.
 */
package org.apache.jsp.tag.web.rest;

import java.util.LinkedHashSet;

import javax.servlet.ServletConfig;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.SimpleTagSupport;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagAdapter;

import org.apache.jasper.runtime.JspContextWrapper;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.rt.core.IfTag;
import org.apache.tomcat.InstanceManager;

/**
 * Tag handler that writes the whole HTML page of a REST view: the escaped title, an RSS alternate
 * link to the REST URL when rssfeed is true, and the body fragment.
 */
public final class restView_tag
    extends SimpleTagSupport
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * Lets the title and feed-URL expressions call fn:escapeXml; both evaluations pass this mapper.
   */
  private static ProtectedFunctionMapper escapeXmlFunctionMapper = ProtectedFunctionMapper.getMapForFunction("fn:escapeXml", org.apache.taglibs.standard.functions.Functions.class, "escapeXml", new Class[] {String.class});

  /**
   * Used by init to look up the expression factory of the current servlet context.
   */
  private static final JspFactory jspFactory = JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> dependants;
  private static final java.util.Set<java.lang.String> packageImports;
  private static final java.util.Set<java.lang.String> classImports;
  static {
    packageImports = new LinkedHashSet<>(3);
    packageImports.add("javax.servlet");
    packageImports.add("javax.servlet.http");
    packageImports.add("javax.servlet.jsp");
    classImports = null;
  }

  private JspContext jspContext;
  /**
   * Stays null, so the body is invoked into the current out, between the body tags.
   */
  private java.io.Writer sout;
  private TagHandlerPool ifTagPool;

  /**
   * Filled in by init on every doTag and exposed through _jsp_getExpressionFactory.
   */
  private volatile javax.el.ExpressionFactory elExpressionFactory;
  private volatile InstanceManager instanceManager;

  private java.lang.String title;
  private java.lang.String rssfeed;

  public void setJspContext(JspContext ctx) {
    super.setJspContext(ctx);
    java.util.ArrayList nested = null;
    java.util.ArrayList atBegin = null;
    java.util.ArrayList atEnd = null;
    this.jspContext = new JspContextWrapper(this, ctx, nested, atBegin, atEnd, null);
  }

  public JspContext getJspContext() {
    return this.jspContext;
  }

  public java.lang.String getTitle() {
    return this.title;
  }
  public void setTitle(java.lang.String title) {
    this.title = title;
    jspContext.setAttribute("title", title);
  }
  public java.lang.String getRssfeed() {
    return this.rssfeed;
  }
  /**
   * Stored as a string and coerced to boolean by the EL test, so "true" in any letter case enables
   * the feed link, while "yes", "" or a missing value disables it.
   */
  public void setRssfeed(java.lang.String rssfeed) {
    this.rssfeed = rssfeed;
    jspContext.setAttribute("rssfeed", rssfeed);
  }

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return restView_tag.dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return restView_tag.packageImports;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return restView_tag.classImports;
  }

  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    return this.elExpressionFactory;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    return this.instanceManager;
  }

  /**
   * Runs at the start of each doTag, so every rendering gets a new pool that _jspDestroy releases
   * in the finally block.
   */
  private void init(final ServletConfig config) {
    this.ifTagPool = TagHandlerPool.getTagHandlerPool(config);
    elExpressionFactory = jspFactory.getJspApplicationContext(config.getServletContext()).getExpressionFactory();
    instanceManager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(config);
  }

  public void _jspDestroy() {
    this.ifTagPool.release();
  }

  public void doTag() throws JspException, java.io.IOException {
    PageContext _jspx_page_context = (PageContext)this.jspContext;
    _jspx_page_context.getServletContext();
    ServletConfig config = _jspx_page_context.getServletConfig();
    JspWriter out = jspContext.getOut();

    init(config);

    // From here until the finally block, EL expressions resolve ${title} and ${rssfeed} against
    // this tag's wrapper.
    jspContext.getELContext().putContext(JspContext.class, jspContext);
    if (getTitle() != null) {
      _jspx_page_context.setAttribute("title", getTitle());
    }
    if (getRssfeed() != null) {
      _jspx_page_context.setAttribute("rssfeed", getRssfeed());
    }
    try {
      // The meta tag declares UTF-8, so the response is expected to be written in that encoding.
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n<html>\n<head>\n    <meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">\n    <title>");
      // The title is XML-escaped, so Mail & Co becomes Mail &amp; Co. A missing title yields an
      // empty title element.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(title)}", java.lang.String.class, (PageContext)getJspContext(), restView_tag.escapeXmlFunctionMapper));
      out.write("</title>\n    ");
      // rssIfMethod always returns false, so the head is always closed and the body written.
      if (rssIfMethod(_jspx_page_context)) return;
      out.write("</head>\n<body>\n");
      ((org.apache.jasper.runtime.JspContextWrapper) this.jspContext).syncBeforeInvoke();
      // invoke with a null writer sends the fragment to the current out, between the body tags.
      sout = null;
      if (getJspBody() != null)
        getJspBody().invoke(sout);
      // Restores this tag's wrapper as the EL JspContext after the body has run.
      jspContext.getELContext().putContext(JspContext.class,getJspContext());
      out.write("\n</body>\n</html>\n");
    } catch( Throwable t ) {
      if (t instanceof SkipPageException)
          throw (SkipPageException) t;
      if (t instanceof java.io.IOException)
          throw (java.io.IOException) t;
      if (t instanceof IllegalStateException)
          throw (IllegalStateException) t;
      if (t instanceof JspException)
          throw (JspException) t;
      throw new JspException(t);
    } finally {
      // Always restores the caller's context and syncs the wrapper, then releases the per-call
      // IfTag pool.
      jspContext.getELContext().putContext(JspContext.class,super.getJspContext());
      ((JspContextWrapper) jspContext).syncEndTagFile();
      _jspDestroy();
    }
  }

  // The feed is the REST URL the request came in on, asked for in RSS format.
  private boolean rssIfMethod(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // The reused flag becomes true only after reuse, so releaseTag in the finally block can tell
    // whether the handler went back to the pool.
    IfTag ifTag = (IfTag) ifTagPool.get(IfTag.class);
    boolean _jspx_th_c_if_0_reused = false;
    try {
      ifTag.setPageContext(pageContext);
      ifTag.setParent(new TagAdapter(this));
      // Coerces the rssfeed string to boolean, so only "true" in any letter case writes the link.
      ifTag.setTest((java.lang.Boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${rssfeed}", boolean.class, (PageContext)getJspContext(), null));
      int evalDoStartTag = ifTag.doStartTag();
      if (evalDoStartTag != Tag.SKIP_BODY) {
        do {
          out.write("<link rel=\"alternate\" type=\"application/rss+xml\" title=\"RSS\" href=\"");
          // After a forward, the servlet container keeps the originally requested path in
          // javax.servlet.forward.request_uri, so that path is preferred over the URI of this JSP.
          // The value is escaped before being placed in href.
          out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(not empty requestScope['javax.servlet.forward.request_uri'] ? requestScope['javax.servlet.forward.request_uri'] : pageContext.request.requestURI)}", java.lang.String.class, (PageContext)getJspContext(), restView_tag.escapeXmlFunctionMapper));
          // Appends the format parameter to a URI that carries no query string, so /home/u/inbox
          // becomes /home/u/inbox?fmt=rss.
          out.write("?fmt=rss\">\n    ");
          int evalDoAfterBody = ifTag.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // SKIP_PAGE becomes a SkipPageException, which doTag rethrows unchanged.
      if (ifTag.doEndTag() == Tag.SKIP_PAGE) {
        throw new SkipPageException();
      }
      ifTagPool.reuse(ifTag);
      _jspx_th_c_if_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(ifTag, instanceManager, _jspx_th_c_if_0_reused);
    }
    return false;
  }

}
