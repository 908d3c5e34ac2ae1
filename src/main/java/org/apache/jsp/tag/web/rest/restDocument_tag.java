/*
 * Renders the page for a single document by running the view tag with this tag's Helper as its
 * body. setJspContext must come before setMailbox and setTimezone, whose values go into the
 * wrapped context. doTag sets the view's title from the request attribute zimbra_target_item_name
 * and passes a Helper fragment. When the view invokes that fragment, invoke0 writes an iframe
 * whose src is the request URI with ?fmt=native added, preferring the URI from before a forward.
 */
package org.apache.jsp.tag.web.rest;

import com.zimbra.cs.taglib.bean.ZMailboxBean;

import java.util.LinkedHashSet;
import java.util.TimeZone;

import javax.servlet.ServletConfig;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.jasper.runtime.JspContextWrapper;
import org.apache.jasper.runtime.JspFragmentHelper;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.tomcat.InstanceManager;

/**
 * Tag handler that shows one document: the page titled with the document's name, the document in
 * a frame whose source is the REST URL it came in on in native format.
 */
public final class restDocument_tag
    extends SimpleTagSupport
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * Lets the iframe's src expression call fn:escapeXml.
   */
  private static ProtectedFunctionMapper escapeXmlFunctionMapper = ProtectedFunctionMapper.getMapForFunction("fn:escapeXml", org.apache.taglibs.standard.functions.Functions.class, "escapeXml", new Class[] {String.class});

  private static java.util.Map<java.lang.String,java.lang.Long> dependants;
  static {
    dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // One dependency, the view tag's path.
    dependants.put("/WEB-INF/tags/rest/restView.tag", Long.valueOf(1777295799910L));
  }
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

  private volatile InstanceManager instanceManager;

  private ZMailboxBean mailbox;
  private TimeZone timezone;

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

  public ZMailboxBean getMailbox() {
    return this.mailbox;
  }
  public void setMailbox(ZMailboxBean mailbox) {
    this.mailbox = mailbox;
    jspContext.setAttribute("mailbox", mailbox);
  }
  public TimeZone getTimezone() {
    return this.timezone;
  }
  public void setTimezone(TimeZone timezone) {
    this.timezone = timezone;
    jspContext.setAttribute("timezone", timezone);
  }

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return restDocument_tag.dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return restDocument_tag.packageImports;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return restDocument_tag.classImports;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    return this.instanceManager;
  }

  /**
   * Must run before the view tag is created, since newInstance and destroyInstance use the manager
   * it sets.
   */
  private void init(final ServletConfig config) {
    instanceManager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(config);
  }

  public void doTag() throws JspException, java.io.IOException {
    PageContext _jspx_page_context = (PageContext)this.jspContext;
    _jspx_page_context.getServletContext();
    ServletConfig config = _jspx_page_context.getServletConfig();

    init(config);

    jspContext.getELContext().putContext(JspContext.class, jspContext);
    // Mailbox and time zone are only copied into this tag's scope; the view tag is given neither.
    if (getMailbox() != null) {
      _jspx_page_context.setAttribute("mailbox", getMailbox());
    }
    if (getTimezone() != null) {
      _jspx_page_context.setAttribute("timezone", getTimezone());
    }
    try {
      //  rest:view
      restView_tag viewTag = new restView_tag();
      instanceManager.newInstance(viewTag);
      try {
        viewTag.setJspContext(_jspx_page_context);
        viewTag.setParent(this);
        // A missing request attribute evaluates to null and is coerced to an empty title.
        viewTag.setTitle((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${requestScope.zimbra_target_item_name}", java.lang.String.class, (PageContext)getJspContext(), null));
        // Discriminator 0 selects invoke0 when the view runs its body; the view decides whether
        // and when that happens.
        viewTag.setJspBody(new Helper( 0, _jspx_page_context, viewTag, null));
        viewTag.doTag();
      } finally {
        // Destroyed even when the view throws.
        instanceManager.destroyInstance(viewTag);
      }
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
      jspContext.getELContext().putContext(JspContext.class,super.getJspContext());
      ((JspContextWrapper) jspContext).syncEndTagFile();
    }
  }

  /**
   * A JspFragment whose invoke dispatches on the discriminator to invoke0, the only body this tag
   * has.
   */
  private class Helper
      extends JspFragmentHelper
  {
    private JspTag _jspx_parent;
    private int[] _jspx_push_body_count;

    public Helper( int discriminator, JspContext jspContext, JspTag _jspx_parent, int[] _jspx_push_body_count ) {
      super( discriminator, jspContext, _jspx_parent );
      this._jspx_parent = _jspx_parent;
      this._jspx_push_body_count = _jspx_push_body_count;
    }

    public void invoke0( JspWriter out )
        throws Throwable
    {
      // Full width with a fixed height of 600; the quote opened after src is closed after the
      // query string.
      out.write("<iframe class='RestDocument' width=\"100%\" height=\"600\" frameborder=\"0\" src=\"");
      // After a forward, requestURI names the target resource, so the
      // javax.servlet.forward.request_uri attribute holds the URI the client asked for; for a
      // request that was not forwarded that attribute is empty and requestURI is used. Example: a
      // forward from URI U gives src U?fmt=native, escaped for the attribute.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(not empty requestScope['javax.servlet.forward.request_uri'] ? requestScope['javax.servlet.forward.request_uri'] : pageContext.request.requestURI)}", java.lang.String.class, (PageContext)getJspContext(), restDocument_tag.escapeXmlFunctionMapper));
      out.write("?fmt=native\"></iframe>\n");
    }

    /**
     * A non-null writer gets its own pushed body, so output goes there, and that body is popped in
     * finally; a null writer means output goes to the context's current out.
     */
    @Override
    public void invoke( java.io.Writer writer )
      throws JspException
    {
      JspWriter out = null;
      if( writer != null ) {
        out = this.jspContext.pushBody(writer);
      } else {
        out = this.jspContext.getOut();
      }
      try {
        // EL inside the body must resolve against this fragment's context; the previous one is put
        // back once the body has run.
        Object _jspx_saved_JspContext = this.jspContext.getELContext().getContext(JspContext.class);
        this.jspContext.getELContext().putContext(JspContext.class,this.jspContext);
        switch( this.discriminator ) {
          case 0:
            invoke0( out );
            break;
        }
        jspContext.getELContext().putContext(JspContext.class,_jspx_saved_JspContext);
      }
      catch( Throwable e ) {
        // SkipPageException passes through to stop the page; every other failure is wrapped in a
        // JspException.
        if (e instanceof SkipPageException)
            throw (SkipPageException) e;
        throw new JspException( e );
      }
      finally {
        if( writer != null ) {
          this.jspContext.popBody();
        }
      }
    }
  }
}
