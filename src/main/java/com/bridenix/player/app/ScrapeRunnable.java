package com.bridenix.player.app;

class ScrapeRunnable implements Runnable {
    final SubtitleScrapeTask task;

    ScrapeRunnable(SubtitleScrapeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Each call cuts pageHtml from the first link marker onward; without the marker indexOf
        // returns -1 and substring throws. The three calls pass slots 2, 1 and 0 with their own
        // delimiters.
        task.activity.scrapeValue(task.activity.pageHtml.substring((int) (task.activity.pageHtml.indexOf("class=\"hoverable activable\" target=\"_blank\" href=\"")), (int) (task.activity.pageHtml.length())), 2.0, "class=\"hoverable activable\" target=\"_blank\" href=\"", "&");
        task.activity.scrapeValue(task.activity.pageHtml.substring((int) (task.activity.pageHtml.indexOf("class=\"hoverable activable\" target=\"_blank\" href=\"")), (int) (task.activity.pageHtml.length())), 1.0, "&amp;", "\"");
        task.activity.scrapeValue(task.activity.pageHtml.substring((int) (task.activity.pageHtml.indexOf("class=\"hoverable activable\" target=\"_blank\" href=\"")), (int) (task.activity.pageHtml.length())), 0.0, "\"></i> ", "<");
    }
}
