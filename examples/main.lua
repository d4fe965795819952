-- An example of the game's own script: it calls each function that CoronaApplication registers in
-- libobjc and prints what each gives back.
local text = "你好，世界 hello"
local key = "0123456789abcdef"

local packed = libobjc.gzipCompress(text)
print("gzipCompress", packed)
print("gzipDecompress", libobjc.gzipDecompress(packed))
print("checkProcess", "[" .. libobjc.checkProcess('[{"processName":"com.example.helper","msgName":"helper running"}]') .. "]")

libobjc.init(function(event) print("init", "statusCode", event.statusCode) end)
libobjc.login(function(event) print("login", "sid", event.sid, "statusCode", event.statusCode) end)
libobjc.pay("role1", "Hero", 6, "note", function(event)
	print("pay", "orderId", event.orderId, "amount", event.amount, "statusCode", event.statusCode)
end)
print("pay", "asked for 6 (the listener is called only when the payment is made)")
libobjc.subData("role1", "Hero", "10", "1", "Zone 1")
print("subData", "sent for role1")
libobjc.showToolbar()
print("showToolbar", "called")

local secret = libobjc.aesSecurity(text, key)
print("aesSecurity", secret)
print("aesDecrypt", libobjc.aesDecrypt(secret, key))
local packedSecret = libobjc.gzipSecurity(text, key)
print("gzipSecurity", packedSecret)
print("gzipDecrypt", libobjc.gzipDecrypt(packedSecret, key))
