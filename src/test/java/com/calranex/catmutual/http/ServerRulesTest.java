package com.calranex.catmutual.http;

import android.content.Intent;

import com.calranex.catmutual.AppTest;
import com.calranex.catmutual.entity.LoginInfo;
import com.calranex.catmutual.ui.LoginActivity;
import com.calranex.catmutual.ui.MainActivity;
import com.calranex.catmutual.ui.MessageActivity;
import com.calranex.catmutual.utils.SharedPreferenceUtil;

import org.junit.Test;

import rx.Observable;

import static org.junit.Assert.assertEquals;

/** The stub server's rules the jobs rest on, through the app's client and ResponseProcess. */
public class ServerRulesTest extends AppTest {

    @Test
    public void publishTakesCoinsAndCloseRefundsAllButThePassed() throws Exception {
        LoginInfo owner = login();
        long start = balance();
        long task = publish("退款规则", 3, 100);
        assertEquals(start - 300, balance());
        LoginInfo worker = login();
        joinAndSubmit(task);
        long earned = balance();
        LoginInfo joined = login();
        api().receiveTask(task).toBlocking().first();

        use(owner);
        long submission = api().getMyTaskDetailList(task, 1, 1).toBlocking().first().getData().getItems().get(0).getId();
        assertEquals("0 success", answer(api().checkSubTask(submission, 1, "")));
        assertEquals("0 success", answer(api().closeMyTask(task)));
        assertEquals(start - 100, balance());
        use(worker);
        assertEquals(earned + 100, balance());
        use(joined);
        assertEquals("1 任务已关闭", answer(api().submitTask(task, "1")));
    }

    @Test
    public void joinRefusesOwnTaskSecondJoinAndFullTask() throws Exception {
        login();
        long task = publish("报名规则", 1, 10);
        assertEquals("1 不能报名自己发布的任务", answer(api().receiveTask(task)));
        login();
        assertEquals("0 success", answer(api().receiveTask(task)));
        assertEquals("1 您已报名过该任务", answer(api().receiveTask(task)));
        login();
        assertEquals("1 任务名额已满", answer(api().receiveTask(task)));
    }

    @Test
    public void callNeedingLoginAnswers2AndOpensLoginFromScreensAndFragments() throws Exception {
        assertEquals("2 请先登录", answer(api().getMyTask(1)));
        // a saved login whose token the server does not know (it forgot its users)
        login();
        SharedPreferenceUtil.setSharedStringData(context, "token", "stale");
        start(MessageActivity.class);
        waitFor(() -> isLogin(nextStarted()));
        // the index's pending counts, asked without a context
        start(MainActivity.class);
        waitFor(() -> isLogin(nextStarted()));
    }

    private static boolean isLogin(Intent intent) {
        return intent != null && LoginActivity.class.getName().equals(intent.getComponent().getClassName());
    }

    private long balance() {
        return api().getWalletInfo(1).toBlocking().first().getData().getBalance();
    }

    private static String answer(Observable<? extends BaseResponse<?>> call) {
        BaseResponse<?> answer = call.toBlocking().first();
        return answer.getCode() + " " + answer.getMessage();
    }
}
