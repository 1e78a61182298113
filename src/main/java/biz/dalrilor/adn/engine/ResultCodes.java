/*
 * Holds the SDK's error codes as CodeMessage pairs of a number and a Chinese message, grouped by
 * range. The 2000xx codes cover initialization, 3000xx the config request and 4000xx the ad
 * request. The 500xxx codes cover video, splash and interstitial display, and 700001 covers
 * rendering. All fields are public static and not final, so any code can reassign them.
 */
package biz.dalrilor.adn.engine;

public class ResultCodes {
    public static CodeMessage<Integer, String> initInProgressError = new CodeMessage<>(200001, "初始化失败，正在初始化中！");
    public static CodeMessage<Integer, String> initFailed = new CodeMessage<>(200002, "初始化失败！");
    public static CodeMessage<Integer, String> initConfigEmpty = new CodeMessage<>(200003, "初始化失败，SYAdInitConfig为空！");
    /**
     * Uses the same number, 200004, as initUnknownError on the next line, so the number alone does
     * not tell the two apart; compare the CodeMessage itself or its message.
     */
    public static CodeMessage<Integer, String> initFailedGeneric = new CodeMessage<>(200004, "初始化失败！");
    public static CodeMessage<Integer, String> initUnknownError = new CodeMessage<>(200004, "初始化失败，未知错误！");

    /**
     * A plain int; none of the config entries below is computed from it, and its 31 prefix differs
     * from their 3000xx numbers.
     */
    public static int configCodeBase = 310000;
    public static CodeMessage<Integer, String> configEmpty = new CodeMessage<>(300001, "配置请求失败，内容为空！");
    public static CodeMessage<Integer, String> configParseError = new CodeMessage<>(300002, "配置请求失败，解析异常！");
    public static CodeMessage<Integer, String> configRequestFailed = new CodeMessage<>(300003, "配置请求失败！");
    public static CodeMessage<Integer, String> configParseException = new CodeMessage<>(300004, "配置请求失败，解析异常");
    public static CodeMessage<Integer, String> configParseFailed = new CodeMessage<>(300005, "配置请求失败，解析异常");
    public static CodeMessage<Integer, String> configFailed = new CodeMessage<>(300006, "配置请求失败");

    /**
     * A plain int; the 4000xx ad entries below are written out directly rather than built from it.
     */
    public static int adCodeBase = 420000;
    /**
     * Its message tells the caller to invoke SYAdSdk.init() first.
     */
    public static CodeMessage<Integer, String> sdkNotInitialized = new CodeMessage<>(400001, "广告SDK未初始化，请调用SYAdSdk.init()！");
    public static CodeMessage<Integer, String> appException = new CodeMessage<>(400002, "程序异常！");
    public static CodeMessage<Integer, String> adRequestNetworkError = new CodeMessage<>(400003, "广告请求失败，请检查网络是否连接！");
    public static CodeMessage<Integer, String> adRequestFrequencyLimited = new CodeMessage<>(400004, "广告请求失败，不满足频控！");
    public static CodeMessage<Integer, String> adConfigEmpty = new CodeMessage<>(400005, "广告请求失败，广告配置为空！");
    public static CodeMessage<Integer, String> noSuitableAd = new CodeMessage<>(400006, "广告请求失败，没有合适的广告！");
    public static CodeMessage<Integer, String> interfaceException = new CodeMessage<>(400007, "接口发生异常");
    /**
     * Kept apart from 400001 because its message points to SYAdSdk.start() rather than init().
     */
    public static CodeMessage<Integer, String> sdkNotStarted = new CodeMessage<>(400008, "广告SDK未启动，请调用SYAdSdk.start()！");
    public static CodeMessage<Integer, String> materialFiltered = new CodeMessage<>(400009, "广告请求失败，素材被过滤！");
    public static CodeMessage<Integer, String> materialParseFailed = new CodeMessage<>(400010, "广告请求失败，素材解析失败！");
    public static CodeMessage<Integer, String> materialParseError = new CodeMessage<>(400011, "广告请求失败，素材解析失败！");
    public static CodeMessage<Integer, String> requestException = new CodeMessage<>(400012, "请求异常！");
    /**
     * Shares 400012 with requestException; its message names a missing AppId or AppSecret.
     */
    public static CodeMessage<Integer, String> adAppIdMissing = new CodeMessage<>(400012, "广告请求失败，AppId或AppSecret为空！");
    public static CodeMessage<Integer, String> adRequestFailed = new CodeMessage<>(400013, "广告请求失败");

    public static CodeMessage<Integer, String> videoPlayException = new CodeMessage<>(500000, "视频播放异常");

    /**
     * The 5001xx entries cover splash display failures: an empty container, an invisible container
     * and an unknown exception.
     */
    public static CodeMessage<Integer, String> splashContainerEmpty = new CodeMessage<>(500101, "开屏展示失败，容器为空！");
    public static CodeMessage<Integer, String> splashContainerInvisible = new CodeMessage<>(500102, "开屏展示失败，容器不可见！");
    public static CodeMessage<Integer, String> splashUnknownException = new CodeMessage<>(500103, "开屏展示失败，未知异常!");

    /**
     * The 5002xx entries cover interstitial failures: an unsupported template and a failed image
     * download.
     */
    public static CodeMessage<Integer, String> interstitialTemplateUnsupported = new CodeMessage<>(500201, "插屏模版不支持！");
    public static CodeMessage<Integer, String> interstitialImageDownloadFailed = new CodeMessage<>(500202, "插屏图片下载失败！");

    /**
     * The only entry whose message is in English.
     */
    public static CodeMessage<Integer, String> renderFailed = new CodeMessage<>(700001, "render fail");
}
