// Stand-in for the adscope common library's thread pools (one analyse executor per key).
package xyz.adscope.common.v2.thread.pool;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import xyz.adscope.common.v2.singleton.IAbstractManager;

public class ScopeThreadPoolManager extends IAbstractManager<ScopeThreadPoolManager.ScopeThreadPool> {

    private static final ScopeThreadPoolManager INSTANCE = new ScopeThreadPoolManager();

    public static ScopeThreadPoolManager getInstance() {
        return INSTANCE;
    }

    @Override
    public ScopeThreadPool createNewImpl(Context context, String nameKey) {
        return new ScopeThreadPool(nameKey);
    }

    public static class ScopeThreadPool {
        private final ExecutorService analyseExecutor;

        ScopeThreadPool(String nameKey) {
            analyseExecutor = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "scope-analyse-" + nameKey);
                thread.setDaemon(true);
                return thread;
            });
        }

        public void executeAnalyseAsyncTask(Runnable runnable) {
            analyseExecutor.execute(runnable);
        }
    }
}
