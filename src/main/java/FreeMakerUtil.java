/**
 * Holds three private static path strings for templates, report output and monitor logs.
 */
public class FreeMakerUtil {

	/**
	 * 测试模板文件存放路径
	 */
	private static String fltTemplet="src/test/resources/ftl";

	/**
	 * 最终输出的文件路径
	 */
	private static String outPutFilePath="output/monitorReports/";

	/**
	 * 监控文件存放路径
	 */
	private static String monitorFilePath="output/logs/monitor/";
}
