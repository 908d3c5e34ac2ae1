/*
 * Renders a folder's documents inside a rest:view. doTag calls init for four tag handler pools and
 * the EL services, then sets the formatting time zone from the timezone attribute. It next stores
 * the folder's documents in the page variable documents, then runs restView_tag with a Helper
 * fragment as its body. When the view invokes that body, Helper writes the table, fills the rows
 * through forEachMethod and adds the empty notice through emptyIfMethod. Both of those read
 * documents, so the c:set must run before the view. The pools are released in doTag's finally
 * block.
 */
package org.apache.jsp.tag.web.rest;

import com.zimbra.cs.taglib.bean.ZMailboxBean;
import com.zimbra.cs.taglib.tag.i18n.FormatDateTag;
import com.zimbra.cs.taglib.tag.i18n.MessageTag;
import com.zimbra.cs.taglib.tag.i18n.SetTimeZoneTag;

import java.util.LinkedHashSet;
import java.util.TimeZone;

import javax.servlet.ServletConfig;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.SimpleTagSupport;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagAdapter;

import org.apache.jasper.runtime.JspContextWrapper;
import org.apache.jasper.runtime.JspFragmentHelper;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.rt.core.ForEachTag;
import org.apache.taglibs.standard.tag.rt.core.IfTag;
import org.apache.taglibs.standard.tag.rt.core.SetTag;
import org.apache.tomcat.InstanceManager;

/**
 * Tag handler that lists a document folder: the page titled with the folder's name, each document
 * with a link to its REST URL (the folder's URL, /, the name encoded), its size and its
 * modification date in the time zone. An empty folder says so.
 */
public final class restBriefcase_tag
    extends SimpleTagSupport
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * Function maps that bind fn:escapeXml and fn:replace to JSTL's Functions class, and each EL
   * call below passes the map for the one function it uses.
   */
  private static ProtectedFunctionMapper escapeXmlFunctionMapper = ProtectedFunctionMapper.getMapForFunction("fn:escapeXml", org.apache.taglibs.standard.functions.Functions.class, "escapeXml", new Class[] {String.class});
  private static ProtectedFunctionMapper replaceFunctionMapper = ProtectedFunctionMapper.getMapForFunction("fn:replace", org.apache.taglibs.standard.functions.Functions.class, "replace", new Class[] {String.class, String.class, String.class});

  private static final JspFactory jspFactory = JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> dependants;
  static {
    dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // Lists restView.tag, the view this handler wraps its output in, as a dependency.
    dependants.put("/WEB-INF/tags/rest/restView.tag", Long.valueOf(1777295799910L));
  }
  private static final java.util.Set<java.lang.String> packageImports;
  private static final java.util.Set<java.lang.String> classImports;
  static {
    packageImports = new LinkedHashSet<>(3);
    packageImports.add("javax.servlet");
    packageImports.add("javax.servlet.http");
    packageImports.add("javax.servlet.jsp");
    // URLEncoder is imported for the EL that encodes each document's name into its link.
    classImports = new LinkedHashSet<>(1);
    classImports.add("java.net.URLEncoder");
  }

  private JspContext jspContext;
  private TagHandlerPool setTagPool;
  private TagHandlerPool forEachTagPool;
  private TagHandlerPool ifTagPool;
  private TagHandlerPool messageTagPool;

  private volatile javax.el.ExpressionFactory elExpressionFactory;
  private volatile InstanceManager instanceManager;

  private ZMailboxBean mailbox;
  /**
   * Time zone attribute, which doTag hands to the setTimeZone tag before any row is written.
   */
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
    // jspContext must already be set, and the value also goes into the wrapper's page scope so
    // that ${timezone} resolves.
    jspContext.setAttribute("timezone", timezone);
  }

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return restBriefcase_tag.dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return restBriefcase_tag.packageImports;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return restBriefcase_tag.classImports;
  }

  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    return this.elExpressionFactory;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    return this.instanceManager;
  }

  /**
   * Runs at the start of each doTag and must come before any use of a pool or of instanceManager;
   * _jspDestroy in doTag's finally releases all four pools.
   */
  private void init(final ServletConfig config) {
    this.setTagPool = TagHandlerPool.getTagHandlerPool(config);
    this.forEachTagPool = TagHandlerPool.getTagHandlerPool(config);
    this.ifTagPool = TagHandlerPool.getTagHandlerPool(config);
    this.messageTagPool = TagHandlerPool.getTagHandlerPool(config);
    elExpressionFactory = jspFactory.getJspApplicationContext(config.getServletContext()).getExpressionFactory();
    instanceManager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(config);
  }

  public void _jspDestroy() {
    this.setTagPool.release();
    this.forEachTagPool.release();
    this.ifTagPool.release();
    this.messageTagPool.release();
  }

  public void doTag() throws JspException, java.io.IOException {
    PageContext _jspx_page_context = (PageContext)this.jspContext;
    _jspx_page_context.getServletContext();
    ServletConfig config = _jspx_page_context.getServletConfig();

    init(config);

    jspContext.getELContext().putContext(JspContext.class, jspContext);
    if (getMailbox() != null) {
      _jspx_page_context.setAttribute("mailbox", getMailbox());
    }
    if (getTimezone() != null) {
      _jspx_page_context.setAttribute("timezone", getTimezone());
    }
    try {
      //  fmt:setTimeZone
      SetTimeZoneTag setTimeZoneTag = new SetTimeZoneTag();
      instanceManager.newInstance(setTimeZoneTag);
      try {
        setTimeZoneTag.setJspContext(_jspx_page_context);
        setTimeZoneTag.setParent(this);
        setTimeZoneTag.setValue(org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${timezone}", java.lang.Object.class, (PageContext)getJspContext(), null));
        setTimeZoneTag.doTag();
      } finally {
        instanceManager.destroyInstance(setTimeZoneTag);
      }
      // documents must exist before rest:view runs, because the fragment body reads it in both the
      // row loop and the empty test; this method never returns true.
      if (documentsSetMethod(_jspx_page_context)) return;
      //  rest:view
      restView_tag viewTag = new restView_tag();
      instanceManager.newInstance(viewTag);
      try {
        viewTag.setJspContext(_jspx_page_context);
        viewTag.setParent(this);
        // The view's title is the request attribute zimbra_target_item_name, coerced to a String.
        viewTag.setTitle((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${requestScope.zimbra_target_item_name}", java.lang.String.class, (PageContext)getJspContext(), null));
        // Discriminator 0 makes invoking the body run invoke0, and the null push-body count gives
        // the fragment no nesting counter.
        viewTag.setJspBody(new Helper( 0, _jspx_page_context, viewTag, null));
        viewTag.doTag();
      } finally {
        // Destroyed in finally, so cleanup runs even if the view or its body throws.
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
      // Releases the pools after the context is restored, on every exit from doTag.
      _jspDestroy();
    }
  }

  private boolean documentsSetMethod(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    SetTag setTag = (SetTag) setTagPool.get(SetTag.class);
    boolean _jspx_th_c_set_0_reused = false;
    try {
      setTag.setPageContext(pageContext);
      setTag.setParent(new TagAdapter(this));
      setTag.setVar("documents");
      // Calls getDocuments on the mailbox with the target item id from request scope, once per
      // doTag, and stores the result as returned.
      setTag.setValue(new org.apache.jasper.el.JspValueExpression("/WEB-INF/tags/rest/restBriefcase.tag(9,0) '${mailbox.getDocuments(requestScope.zimbra_target_item_id)}'", elExpressionFactory.createValueExpression(getJspContext().getELContext(), "${mailbox.getDocuments(requestScope.zimbra_target_item_id)}", java.lang.Object.class)).getValue(getJspContext().getELContext()));
      // No scope is set, so c:set puts documents in page scope on the wrapper, which is where the
      // fragment's EL finds it.
      setTag.doStartTag();
      if (setTag.doEndTag() == Tag.SKIP_PAGE) {
        throw new SkipPageException();
      }
      setTagPool.reuse(setTag);
      _jspx_th_c_set_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(setTag, instanceManager, _jspx_th_c_set_0_reused);
    }
    return false;
  }

  private boolean forEachMethod(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    // Uses whichever writer is current, so when the view invokes the body with its own writer, the
    // rows go there.
    JspWriter out = _jspx_page_context.getOut();
    ForEachTag forEachTag = (ForEachTag) forEachTagPool.get(ForEachTag.class);
    boolean _jspx_th_c_forEach_0_reused = false;
    try {
      forEachTag.setPageContext(pageContext);
      // The parent is the view tag wrapped in a TagAdapter, because a classic tag needs a Tag
      // parent.
      forEachTag.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      forEachTag.setVar("doc");
      // Items are the documents set earlier, and each pass exposes the current entry as doc.
      forEachTag.setItems(new org.apache.jasper.el.JspValueExpression("/WEB-INF/tags/rest/restBriefcase.tag(12,4) '${documents}'", elExpressionFactory.createValueExpression(getJspContext().getELContext(), "${documents}", java.lang.Object.class)).getValue(getJspContext().getELContext()));
      int[] _jspx_push_body_count_c_forEach_0 = new int[] { 0 };
      try {
        int evalDoStartTag = forEachTag.doStartTag();
        if (evalDoStartTag != Tag.SKIP_BODY) {
          do {
            out.write("<tr>\n            <td class='RestDocName'><a href=\"");
            // The link base is the original URI when the request was forwarded, otherwise the
            // request's own URI, XML-escaped for the href attribute.
            out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(not empty requestScope['javax.servlet.forward.request_uri'] ? requestScope['javax.servlet.forward.request_uri'] : pageContext.request.requestURI)}", java.lang.String.class, (PageContext)getJspContext(), restBriefcase_tag.escapeXmlFunctionMapper));
            out.write('/');
            // The name is URL-encoded as UTF-8 and each + is turned into %20, so "Q1 report.pdf"
            // becomes Q1%20report.pdf; a literal + in a name is already %2B and stays as it is.
            out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:replace(URLEncoder.encode(doc.name, 'UTF-8'), '+', '%20')}", java.lang.String.class, (PageContext)getJspContext(), restBriefcase_tag.replaceFunctionMapper));
            out.write("\">");
            // The link text is the name XML-escaped, not URL-encoded.
            out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(doc.name)}", java.lang.String.class, (PageContext)getJspContext(), restBriefcase_tag.escapeXmlFunctionMapper));
            out.write("</a></td>\n            <td class='RestDocSize'>");
            // The size is written as EL's string form of doc.size.
            out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${doc.size}", java.lang.String.class, (PageContext)getJspContext(), null));
            out.write("</td>\n            <td class='RestDocModified'>");
            //  fmt:formatDate
            FormatDateTag formatDateTag = new FormatDateTag();
            instanceManager.newInstance(formatDateTag);
            try {
              formatDateTag.setJspContext(_jspx_page_context);
              // The date tag sits inside the loop, so its parent is the forEach handler itself.
              formatDateTag.setParent(forEachTag);
              formatDateTag.setValue((java.util.Date) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${doc.modified}", java.util.Date.class, (PageContext)getJspContext(), null));
              // The pattern is a four-digit year, month and day, then hour and minute on a 24-hour
              // clock.
              formatDateTag.setPattern("yyyy-MM-dd HH:mm");
              formatDateTag.doTag();
            } finally {
              instanceManager.destroyInstance(formatDateTag);
            }
            out.write("</td>\n        </tr>\n        ");
            // A loop goes round again only on EVAL_BODY_AGAIN, so one row is written per pass over
            // the items.
            int evalDoAfterBody = forEachTag.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (forEachTag.doEndTag() == Tag.SKIP_PAGE) {
          throw new SkipPageException();
        }
      } catch (Throwable _jspx_exception) {
        // Pops any bodies pushed inside the loop, then hands the exception to the tag's doCatch;
        // doFinally runs either way.
        while (_jspx_push_body_count_c_forEach_0[0]-- > 0)
          out = _jspx_page_context.popBody();
        forEachTag.doCatch(_jspx_exception);
      } finally {
        forEachTag.doFinally();
      }
      // Reached only if doCatch did not throw.
      forEachTagPool.reuse(forEachTag);
      _jspx_th_c_forEach_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(forEachTag, instanceManager, _jspx_th_c_forEach_0_reused);
    }
    return false;
  }

  private boolean emptyIfMethod(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    IfTag ifTag = (IfTag) ifTagPool.get(IfTag.class);
    boolean _jspx_th_c_if_0_reused = false;
    try {
      ifTag.setPageContext(pageContext);
      ifTag.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      // EL empty is true for null or an empty collection, so in both cases the notice is written.
      ifTag.setTest((java.lang.Boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${empty documents}", boolean.class, (PageContext)getJspContext(), null));
      int evalDoStartTag = ifTag.doStartTag();
      if (evalDoStartTag != Tag.SKIP_BODY) {
        do {
          out.write("<div class='RestEmpty'>");
          // The message for key briefcaseEmpty is written between the div tags.
          if (messageMethod(ifTag, _jspx_page_context))
            return true;
          out.write("</div>\n");
          int evalDoAfterBody = ifTag.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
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

  private boolean messageMethod(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    MessageTag messageTag = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      messageTag.setPageContext(pageContext);
      // The parent is the c:if, so the message sits inside the empty notice.
      messageTag.setParent((Tag) _jspx_th_c_if_0);
      messageTag.setKey("briefcaseEmpty");
      messageTag.doStartTag();
      if (messageTag.doEndTag() == Tag.SKIP_PAGE) {
        throw new SkipPageException();
      }
      messageTagPool.reuse(messageTag);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(messageTag, instanceManager, _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  /**
   * Body fragment for the view; the discriminator picks which invokeN method a call runs, and this
   * handler has only invoke0.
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

    /**
     * Writes the table start, the rows, the table end and then the empty notice, in that order, so
     * an empty folder gets a table with no rows followed by the notice.
     */
    public void invoke0( JspWriter out )
        throws Throwable
    {
      out.write("<table role=\"presentation\" width=\"100%\" cellspacing=\"0\" class='RestBriefcase'>\n        ");
      // _jspx_page_context here is JspFragmentHelper's own field, the context passed to the
      // constructor.
      if (forEachMethod(_jspx_parent, _jspx_page_context))
        return;
      out.write("</table>\n");
      if (emptyIfMethod(_jspx_parent, _jspx_page_context))
        return;
    }

    @Override
    public void invoke( java.io.Writer writer )
      throws JspException
    {
      JspWriter out = null;
      if( writer != null ) {
        // Given a writer, output goes into it by pushing a body; given null, it goes to the
        // current writer.
        out = this.jspContext.pushBody(writer);
      } else {
        out = this.jspContext.getOut();
      }
      try {
        // Saves the JspContext that EL currently sees and puts it back once the body completes.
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
        if (e instanceof SkipPageException)
            throw (SkipPageException) e;
        // Any other failure is wrapped, because invoke may only throw JspException.
        throw new JspException( e );
      }
      finally {
        if( writer != null ) {
          // Pops only the body it pushed, on success or failure.
          this.jspContext.popBody();
        }
      }
    }
  }
}
