/*
 * Base class for one plugin platform's log reporting. A subclass supplies the report URL, request
 * headers, the mapping from SDK event codes to plugin event codes, how to build a plugin event,
 * and which reporter class to load. The reporter is created by reflection on first need.
 * initPlugin then sets it up once with the debug flag and a PluginReportCallback. reportEvent
 * turns an SDK LogEvent into a plugin event for the reporter, and the callback posts the
 * reporter's raw bytes to the report URL on the analysis thread pool.
 */
package biz.dalrilor.adn.ad.plugin.analyse;

import android.content.Context;
import android.text.TextUtils;

import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.ext.plg.PluginModel;
import biz.dalrilor.adn.ad.plugin.ASNPPluginPlatform;
import biz.dalrilor.adn.ad.publish.ASNPInitConfig;
import biz.dalrilor.adn.engine.ConfigHolder;
import biz.dalrilor.adn.engine.ConfigManager;
import biz.dalrilor.adn.engine.LogEvent;
import biz.dalrilor.adn.engine.SdkInfo;

import java.util.Map;

import xyz.adscope.common.v2.conn.IBaseHttpResponseCallback;
import xyz.adscope.common.v2.conn.IBaseSimpleRequest;
import xyz.adscope.common.v2.conn.http.CommonRequestBuilder;
import xyz.adscope.common.v2.conn.http.RequestMethod;
import xyz.adscope.common.v2.thread.pool.ScopeThreadPoolManager;
import xyz.adscope.common.v2.tool.reflect.ReflectUtil;

/**
 * 插件日志上报的代理类
 * 主要作用是统一管理组件的上报实现，某一该类代表一种插件的上报实现
 *
 * @param <ISPE>       插件日志对象
 * @param <REPORTER>   日志上报实现对象
 */
public abstract class ISPPluginReporterProxy<ISPE extends ISPBasicLogEventInfo, REPORTER extends ISPLogReporter<ISPE>> {

    public final ASNPPluginPlatform mPlatform;
    public final Context mContext;
    public final String mApiKey;
    /**
     * Created lazily by getPluginVersion or initPlugin; while it is null, reportEvent drops every
     * event.
     */
    public volatile REPORTER mReporter;
    public ISPReportCallback reportCallback;
    public final PluginModel pluginModel;


    /**
     * Guards initPlugin so the reporter is initialised and given its callback only once, however
     * often initPlugin is called.
     */
    public boolean initialized = false;
    public boolean debugEnabled = false;

    public ISPPluginReporterProxy(Context context, String apiKey, PluginModel pluginModel, ASNPPluginPlatform platform) {
        this.mContext = context;
        this.mApiKey = apiKey;
        this.mPlatform = platform;
        this.pluginModel = pluginModel;
        // debugEnabled stays false unless a config holder with an init config exists when the
        // proxy is built. Later changes to that setting are not picked up.
        ConfigHolder configHolder = ConfigManager.getInstance().getSingleInstance(context, apiKey);
        if (configHolder != null) {
            ASNPInitConfig initConfig = configHolder.getInitConfig();
            if (initConfig != null) {
                debugEnabled = initConfig.isDebugSetting();
            }
        }
    }

    public abstract String getPluginReportUrl(PluginModel pluginModel);

    public abstract Map<String, String> getPluginRequestHeader();

    public abstract Map<String, String> getPluginEventCodeMapping();

    public abstract ISPE getPluginEventInfo(String platformEventCode, ISPTraceModel traceModel);

    public abstract Class<?> getPluginReportClz();

    /**
     * Asking for the version also loads the reporter, though without initialising it. The result
     * is "" when the class cannot be instantiated as an ISPLogReporter.
     */
    public synchronized String getPluginVersion() {
        if (mReporter == null) {
            mReporter = createReporter();
        }
        if (mReporter != null) {
            return mReporter.getPluginVersion();
        }
        return "";
    }

    public synchronized void initPlugin(Context context) {
        if (mReporter == null) {
            mReporter = createReporter();
        }
        if (reportCallback == null) {
            // The callback captures the subclass's URL and headers on the first call. Later calls
            // reuse it, so changes to them are not seen.
            reportCallback = new PluginReportCallback(context, this.mApiKey, getPluginReportUrl(pluginModel), getPluginRequestHeader());
        }
        if (mReporter != null && !initialized) {
            mReporter.initPlugin(context);
            mReporter.setSPLogEnable(debugEnabled);
            mReporter.setReportCallback(reportCallback);
            initialized = true;
        }
    }

    public synchronized void reportEvent(LogEvent event, ISPTraceModel traceModel) {
        Map<String, String> codeMapping = getPluginEventCodeMapping();
        String eventCode = event.getEventCode();
        // Only SDK event codes listed in the subclass mapping are forwarded; any other code
        // returns here before a plugin event is built.
        if (codeMapping == null || !codeMapping.containsKey(eventCode)) {
            return;
        }
        String pluginEventCode = codeMapping.get(eventCode);
        ISPE pluginLogEvent = getPluginEventInfo(pluginEventCode, traceModel);
        if (mReporter != null) {
            mReporter.reportLog(mContext, pluginLogEvent);
        }
    }


    public final REPORTER createReporter() {
        // Instantiates the class from getPluginReportClz through ReflectUtil. Anything that is not
        // an ISPLogReporter, null included, gives null, and the cast to REPORTER is unchecked.
        Object object = ReflectUtil.createNewBaseInstance(getPluginReportClz());
        if (!(object instanceof ISPLogReporter)) {
            return null;
        }
        return (REPORTER) object;
    }

    /**
     * Request that adds the stored headers to each builder it creates. With null headers or a null
     * builder, the builder is returned unchanged.
     */
    public static class PluginRequest extends IBaseSimpleRequest {

        public Map<String, String> requestHeaders;

        public PluginRequest(Context context, boolean isDebug) {
            super(context, isDebug);
        }

        @Override
        public CommonRequestBuilder createNewRequest(RequestMethod method, String urlPath, IBaseHttpResponseCallback callback) {
            CommonRequestBuilder builder = super.createNewRequest(method, urlPath, callback);
            if (builder != null && requestHeaders != null) {
                builder.appendHeader(requestHeaders);
            }
            return builder;
        }

        public void setRequestHeaders(Map<String, String> requestHeaders) {
            this.requestHeaders = requestHeaders;
        }
    }

    public static class PluginReportCallback implements ISPReportCallback {

        public final Context context;
        public final String apiKey;
        public final Map<String, String> requestHeaders;
        public String reportUrl;

        private PluginReportCallback(Context context, String apiKey, String reportUrl, Map<String, String> requestHeaders) {
            this.context = context.getApplicationContext();
            this.apiKey = apiKey;
            this.reportUrl = reportUrl;
            this.requestHeaders = requestHeaders;
        }

        @Override
        public void onEventLogReport(final ISPLogReporter<?> reporter, final String eventCode, final byte[] rawData) {
            // 在分析线程池中上报插件日志
            ScopeThreadPoolManager.getInstance().getSingleInstance(context, apiKey)
                    .executeAnalyseAsyncTask(new Runnable() {
                @Override
                public void run() {
                    // The URL is read at run time on the worker thread. An empty or null URL drops
                    // the event silently; otherwise the raw bytes are POSTed with the stored
                    // headers and a null response callback.
                    String url = reportUrl;
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    PluginRequest dRequest = new PluginRequest(context, SdkInfo.isDebug());
                    dRequest.setRequestHeaders(requestHeaders);
                    dRequest.rawRequest(RequestMethod.POST, url, rawData, null);
                }
            });
        }
    }


}
