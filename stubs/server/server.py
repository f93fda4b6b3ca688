# Stand-in for the app's own server, which can't be had here (a test and development stand-in).
# It answers the pay center API of ILoginService (api_domain) and the ad switches (request_link):
# it issues SMS codes (printed to this log), logs users in, keeps users and tokens in memory,
# serves products.json and switch.json from beside this file, records feedback and creates orders.
# It also serves the web pages the strings privacy_url, user_agreement_url and hyfwxy name, as plain pages.
# Users it makes are not VIP; orders stay unpaid (no pay app answers here).
# Start: python3 stubs/server/server.py [port]   (port 8964 by default, on 127.0.0.1)
import hashlib
import html
import json
import os
import random
import secrets
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlencode, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
SUCCESS = 1000
BAD_REQUEST = 1001
TOKEN_INVALID = 8001  # codes starting with 800 make the app log the user out
PAGES = {"privacy": "隐私政策", "agreement": "用户协议", "vip_agreement": "会员服务协议"}
SIGNED = ("appId", "channel", "nonceStr", "packageName", "timeStamp", "versionCode", "versionName")

lock = threading.Lock()
sms_codes = {}  # phone -> code sent and not yet used
users = {}  # user_id -> user
tokens = {}  # token -> user_id
orders = {}
next_user_id = [1]


def load(name):
    with open(os.path.join(HERE, name), encoding="utf-8") as f:
        return json.load(f)


def log(text):
    print(time.strftime("%H:%M:%S"), text, flush=True)


def now_ms():
    return int(time.time() * 1000)


class Failure(Exception):
    def __init__(self, code, msg):
        super().__init__(msg)
        self.code = code
        self.msg = msg


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.handle_call("GET")

    def do_POST(self):
        self.handle_call("POST")

    def handle_call(self, method):
        path = urlsplit(self.path).path.strip("/")
        if method == "GET" and path == "switch":
            return self.send_json(load("switch.json"))
        if method == "GET" and path in PAGES:
            query = parse_qs(urlsplit(self.path).query)
            names = " · ".join(html.escape(query.get(k, [""])[0]) for k in ("app", "company"))
            page = "<html><body><h1>%s</h1><p>%s</p></body></html>" % (PAGES[path], names)
            return self.send_body(page.encode("utf-8"), "text/html; charset=utf-8")
        route = ROUTES.get((method, path))
        if route is None:
            return self.send_error(404)
        try:
            self.check_sign()
            length = int(self.headers.get("Content-Length") or 0)
            body = json.loads(self.rfile.read(length) or b"{}")
            if not isinstance(body, dict):
                raise Failure(BAD_REQUEST, "请求格式错误")
            with lock:
                data = route(self, body)
            answer = {"code": SUCCESS, "msg": "success"}
            if data is not None:
                answer["data"] = data
        except Failure as e:
            answer = {"code": e.code, "msg": e.msg}
        except ValueError:
            answer = {"code": BAD_REQUEST, "msg": "请求格式错误"}
        self.send_json(answer)

    def check_sign(self):
        # The app signs its header fields: MD5 of "key=value&..." sorted by key (AesUtils.signMapResult).
        text = "&".join("%s=%s" % (k, self.headers.get(k, "")) for k in SIGNED)
        if hashlib.md5(text.encode("utf-8")).hexdigest() != self.headers.get("sign"):
            raise Failure(BAD_REQUEST, "签名错误")

    def user(self):
        user_id = tokens.get(self.headers.get("token") or "")
        if user_id is None:
            raise Failure(TOKEN_INVALID, "登录已失效，请重新登录")
        return users[user_id]

    def send_json(self, obj):
        self.send_body(json.dumps(obj).encode("ascii"), "application/json")

    def send_body(self, data, content_type):
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        log(fmt % args)


def product_list(handler, body):
    return load("products.json")


def order_create(handler, body):
    user = handler.user()
    product = next((p for p in load("products.json")
                    if p["id"] == body.get("product_id") and p["sn"] == body.get("product_sn")), None)
    if product is None:
        raise Failure(BAD_REQUEST, "商品不存在")
    if body.get("real_price") != product["discount_price"] or body.get("amount") != product["cnt"]:
        raise Failure(BAD_REQUEST, "商品价格已变化，请刷新")
    pay_method = body.get("pay_method")
    if pay_method not in (1, 2):
        raise Failure(BAD_REQUEST, "不支持的支付方式")
    order_id = time.strftime("%Y%m%d%H%M%S") + "%06d" % random.randrange(1000000)
    orders[order_id] = (user["user_id"], product["id"])
    log("order %s: user %s, %s, %.2f yuan, pay method %s, unpaid"
        % (order_id, user["user_id"], product["name"], product["discount_price"] / 100, pay_method))
    pay_data = urlencode({"out_trade_no": order_id, "subject": product["name"],
                          "total_amount": "%.2f" % (product["discount_price"] / 100)})
    return {"orderId": order_id, "payMethod": pay_method, "payData": pay_data}


def phone_of(body):
    phone = str(body.get("phone") or "").strip()
    if len(phone) != 11 or not phone.isdigit():
        raise Failure(BAD_REQUEST, "手机号格式错误")
    return phone


def sms_send(handler, body):
    phone = phone_of(body)
    sms_codes[phone] = "%04d" % secrets.randbelow(10000)
    log("SMS code for %s: %s" % (phone, sms_codes[phone]))


def sms_login(handler, body):
    phone = phone_of(body)
    code = str(body.get("code") or "").strip()
    if phone not in sms_codes or sms_codes[phone] != code:
        raise Failure(BAD_REQUEST, "验证码错误")
    del sms_codes[phone]
    user = next((u for u in users.values() if u["phone"] == phone), None)
    if user is None:
        user = {"user_id": next_user_id[0], "user_name": phone[:3] + "****" + phone[7:],
                "user_code": "U%06d" % next_user_id[0], "email": "", "phone": phone, "status": 1,
                "created": now_ms(), "updated": now_ms(),
                "vipInfo": {"level": 0, "des": "", "begin_time": 0, "end_time": 0}}
        users[user["user_id"]] = user
        next_user_id[0] += 1
    token = secrets.token_hex(16)
    tokens[token] = user["user_id"]
    log("user %s logged in" % user["user_id"])
    return dict(user, token=token)


def user_info(handler, body):
    return dict(handler.user(), token=handler.headers.get("token"))


def user_logout(handler, body):
    handler.user()
    del tokens[handler.headers.get("token")]


def user_cancel(handler, body):
    user_id = handler.user()["user_id"]
    del users[user_id]
    for token in [t for t, u in tokens.items() if u == user_id]:
        del tokens[token]
    log("user %s cancelled" % user_id)


def user_feedback(handler, body):
    content = str(body.get("content") or "").strip()
    if not content:
        raise Failure(BAD_REQUEST, "反馈内容不能为空")
    log("feedback from user %s: %s" % (body.get("userId"), content))


ROUTES = {
    ("GET", "product/list"): product_list,
    ("POST", "order/create"): order_create,
    ("POST", "user/sms/login"): sms_login,
    ("GET", "user/info"): user_info,
    ("POST", "user/sms/send"): sms_send,
    ("POST", "user/logout"): user_logout,
    ("POST", "user/cancel"): user_cancel,
    ("POST", "user/feedback"): user_feedback,
}

if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8964
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    log("serving on http://127.0.0.1:%d" % port)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
