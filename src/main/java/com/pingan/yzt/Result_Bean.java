/*
 * Holds five private counters for one test run: total, skipped, failed and passed cases, plus
 * duration.
 */
package com.pingan.yzt;

public class Result_Bean {


    /**
     * 总用例数
     */
    private int total;


    /**
     * 被忽略的测试用例数
     */
    private int skipped;

    /**
     * 失败测试用例数
     */
    private int failed;

    /**
     * 通过测试用例数
     */
    private int passed;

    /**
     * 执行时长
     */
    private long duration;



}
